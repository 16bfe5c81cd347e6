package qualifier

/**
 * Construct a new Qualifier
 * @param name - qualifier name
 */
@Suppress("NOTHING_TO_INLINE")
inline fun named(name: String): QualifierValue =
    QualifierValue(name)

/**
 * Construct a new Qualifier
 * @param name - qualifier name
 */
@Suppress("NOTHING_TO_INLINE")
inline fun qualifier(name: String): QualifierValue =
    QualifierValue(name)

/**
 * Qualifier from Enum name
 * @param enum - enum value (name)
 */
inline fun <reified E : Enum<E>> named(enum: Enum<E>): Qualifier =
    enum.getQualifier()

/**
 * Qualifier from Enum name
 * @param enum - enum value (name)
 */
inline fun <reified E : Enum<E>> qualifier(enum: Enum<E>): Qualifier =
    enum.getQualifier()

/**
 * Construct a new Qualifier
 * @param name - qualifier name
 */
fun _q(name: String) = QualifierValue(name)

/**
 * Qualifier from Type
 */
inline fun <reified T> _q(): TypeQualifier = TypeQualifier(T::class)

/**
 * Qualifier from Type
 */
inline fun <reified T> named(): TypeQualifier = TypeQualifier(T::class)

/**
 * Qualifier from Type
 */
inline fun <reified T> qualifier(): TypeQualifier = TypeQualifier(T::class)

/**
 * Qualifier from the lower-cased Enum name
 */
fun <E : Enum<E>> Enum<E>.getQualifier(): Qualifier = QualifierValue(toString().lowercase())
