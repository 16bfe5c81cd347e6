/*
 * Answers questions about a value source for a descriptor: whether shared data is supported, and
 * which values, result and payment-method descriptor apply. Each function branches on the source
 * type. A ConstantSource answers from itself, while a ProvidedSource uses the first SharedDataSpec
 * whose key equals the descriptor type's key and yields null or false when none matches. A
 * separate helper picks a class loader with fallbacks.
 */
package app.core2

import app.descriptors.Arguments
import app.descriptors.ConstantSource
import app.descriptors.Descriptor
import app.descriptors.Metadata
import app.descriptors.ProvidedSource
import app.descriptors.ValueSource
import app.dispatch2.TaggedDelegate
import app.payments.support.SupportedPaymentMethod
import app.session.SharedDataSpec
import app.shared.SharedResult

object SharedDataUtils {
  /**
   * A constant source is always supported. A provided source needs a spec with a matching key, so
   * an empty spec list gives false.
   */
  @JvmStatic
  fun supportsSharedData(
    value: ValueSource,
    definition: Descriptor,
    sharedDataSpecs: List<SharedDataSpec>,
  ): Boolean =
    when (value) {
      is ConstantSource -> true
      is ProvidedSource -> sharedDataSpecs.any { it.key == definition.type.key }
    }

  /**
   * When no loader is given, this falls back to the current thread's context loader and then to
   * the system loader.
   */
  @JvmStatic
  fun resolveClassLoader(classLoader: ClassLoader?): ClassLoader {
    var mutable = classLoader

    if (mutable == null) {
      mutable = Thread.currentThread().contextClassLoader ?: ClassLoader.getSystemClassLoader()
    }

    return mutable
  }

  @JvmStatic
  fun resolveSharedValues(
    value: ValueSource,
    definition: Descriptor,
    metadata: Metadata,
    sharedDataSpecs: List<SharedDataSpec>,
    arguments: Arguments,
  ): List<*>? {
    // If keys repeat, only the first matching spec is used. The arguments are wrapped in a
    // TaggedDelegate before being passed to provide.
    return when (value) {
      is ConstantSource -> value.values(metadata, arguments)
      is ProvidedSource
        -> sharedDataSpecs.firstOrNull { it.key == definition.type.key }
                                     ?.let { spec -> value.provide(metadata, spec, TaggedDelegate(arguments)) }
    }
  }

  /**
   * canRemember reaches only a constant source. A provided source builds its result from the
   * matching spec and the metadata's save configuration instead.
   */
  @JvmStatic
  fun createSharedResult(
    value: ValueSource,
    definition: Descriptor,
    metadata: Metadata,
    sharedDataSpecs: List<SharedDataSpec>,
    canRemember: Boolean,
  ): SharedResult? {
    val saveConfigure = metadata.saveConfig

    return when (value) {
      is ConstantSource -> value.createResult(canRemember, saveConfigure)
      is ProvidedSource -> sharedDataSpecs.firstOrNull { it.key == definition.type.key }
        ?.let { value.createResult(it, saveConfigure) }
    }
  }

  /**
   * The when has no else branch, so it must cover every ValueSource subtype. A new subtype fails
   * to compile here until it is handled.
   */
  @JvmStatic
  fun getSharedDescriptor(
    value: ValueSource,
    definition: Descriptor,
    sharedDataSpecs: List<SharedDataSpec>,
  ): SupportedPaymentMethod? = when (value) {
    is ConstantSource -> value.descriptor()
    is ProvidedSource
      -> sharedDataSpecs.firstOrNull { it.key == definition.type.key }?.let { value.descriptor(it) }
  }
}
