/*
 * Builds a 2D transform from optional animated properties, and hands those animations to a layer
 * and an update listener. The first constructor turns each spec into an animation. It allocates
 * the three skew matrices and the nine-value scratch array only when a skew is present.
 * getTransformMatrix rebuilds the single shared matrix from current values on every call.
 * getMatrixAt scales the same values by a fraction. The second constructor fills the same fields
 * with picker flows, callbacks and a coroutine scope, then launches four collectors. handleEvent
 * relies on that layout, so its casts fail on an instance built from a TransformSpec, and vice
 * versa.
 */
package app.animation

import android.graphics.Matrix
import android.graphics.PointF
import app.continuation.ConfigFlowCollector
import app.continuation.InputEvent
import app.continuation.PaymentStateCollector
import app.continuation.PickerState
import app.continuation.ProcessingCollector
import app.continuation.SelectionCollector
import app.continuation.SelectionEvent
import app.continuation.TextEvent
import app.events.PickerEvent
import app.events3.MultiLambda
import app.layer.AnimatedLayer
import app.methods.MethodMetadata
import app.payment.ActionHandler
import app.payment.PaymentMethodDetails
import app.paymentsheet.ActionDispatcher
import app.selection.SaveConfig
import app.selection.Selection
import app.spec.TransformSpec
import app.values.ScalePair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.Serializable

class AnimatableTransform {
    /**
     * Reused by both getTransformMatrix and getMatrixAt and returned directly, so each call
     * overwrites the matrix the previous call returned.
     */
    @JvmField val matrix: Any?
    @JvmField val position: Any?
    @JvmField val anchorPoint: Any?
    @JvmField val scale: Any?
    @JvmField val rotation: Any?
    @JvmField val skew: Any?
    @JvmField val autoOrient: Boolean
    /**
     * These three and skewValues are non-null exactly when skew is non-null, which is what lets
     * the skew branch of getTransformMatrix cast them without checks.
     */
    @JvmField val skewRotationMatrix: Any?
    @JvmField val skewMatrix: Any?
    @JvmField val skewResultMatrix: Any?
    @JvmField val skewValues: Serializable?
    @JvmField val skewAngle: Any?
    @JvmField var startAnimatable: Any? = null
    /**
     * Under the second constructor this holds the same MutableStateFlow object as skewAngle, and
     * startAnimatable holds the same flow as extraAnimatable.
     */
    @JvmField val endAnimatable: Any?
    @JvmField val extraAnimatable: Any?

    constructor(data: TransformSpec) {
        this.matrix = Matrix()
        val positionSpec = data.position
        // Position and scale are narrowed here to their concrete animation types; the other specs
        // keep whatever toAnimation returns.
        this.position = (if (positionSpec == null) null else positionSpec.toAnimation()) as AnimatedPoint?
        val anchorPointSpec = data.anchorPoint
        this.anchorPoint = if (anchorPointSpec == null) null else anchorPointSpec.toAnimation()
        val scaleSpec = data.scale
        this.scale = (if (scaleSpec == null) null else scaleSpec.toAnimation()) as AnimatedScale?
        val rotationSpec = data.rotation
        this.rotation = if (rotationSpec == null) null else rotationSpec.toAnimation()
        val skewSpec = data.skew
        val skewAnimation = if (skewSpec == null) null else skewSpec.toAnimation()
        this.skew = skewAnimation
        this.autoOrient = data.autoOrient
        if (skewAnimation != null) {
            this.skewRotationMatrix = Matrix()
            this.skewMatrix = Matrix()
            this.skewResultMatrix = Matrix()
            this.skewValues = FloatArray(9)
        } else {
            this.skewRotationMatrix = null
            this.skewMatrix = null
            this.skewResultMatrix = null
            this.skewValues = null
        }
        val skewAngleSpec = data.skewAngle
        this.skewAngle = if (skewAngleSpec == null) null else skewAngleSpec.toAnimation()
        val startSpec = data.startValue
        if (startSpec != null) {
            // Unlike endAnimatable and extraAnimatable, this is a var that simply stays null when
            // there is no start spec.
            this.startAnimatable = startSpec.toAnimation() as AnimatedFloat?
        }
        val endSpec = data.endValue
        if (endSpec != null) {
            this.endAnimatable = endSpec.toAnimation()
        } else {
            this.endAnimatable = null
        }
        val extraSpec = data.extraValue
        if (extraSpec != null) {
            this.extraAnimatable = extraSpec.toAnimation()
        } else {
            this.extraAnimatable = null
        }
    }

    /**
     * Passes all nine fields, null or not, so it relies on addAnimation accepting null entries.
     */
    fun addAnimatables(animatables: AnimatedLayer) {
        animatables.addAnimation(this.startAnimatable as AnimatedFloat?)
        animatables.addAnimation(this.endAnimatable as AnimatedFloat?)
        animatables.addAnimation(this.extraAnimatable as AnimatedFloat?)
        animatables.addAnimation(this.position as AnimatedPoint?)
        animatables.addAnimation(this.anchorPoint as AnimatedValue?)
        animatables.addAnimation(this.scale as AnimatedScale?)
        animatables.addAnimation(this.rotation as AnimatedFloat?)
        animatables.addAnimation(this.skew as AnimatedFloat?)
        animatables.addAnimation(this.skewAngle as AnimatedFloat?)
    }

    /**
     * Registers the listener only on the animations that exist; the order matches addAnimatables.
     */
    fun addListeners(listener: UpdateListener) {
        val startAnimatable = this.startAnimatable as AnimatedFloat?
        if (startAnimatable != null) {
            startAnimatable.addListener(listener)
        }
        val endAnimatable = this.endAnimatable as AnimatedFloat?
        if (endAnimatable != null) {
            endAnimatable.addListener(listener)
        }
        val extraAnimatable = this.extraAnimatable as AnimatedFloat?
        if (extraAnimatable != null) {
            extraAnimatable.addListener(listener)
        }
        val position = this.position as AnimatedPoint?
        if (position != null) {
            position.addListener(listener)
        }
        val anchorPoint = this.anchorPoint as AnimatedValue?
        if (anchorPoint != null) {
            anchorPoint.addListener(listener)
        }
        val scale = this.scale as AnimatedScale?
        if (scale != null) {
            scale.addListener(listener)
        }
        val rotation = this.rotation as AnimatedFloat?
        if (rotation != null) {
            rotation.addListener(listener)
        }
        val skew = this.skew as AnimatedFloat?
        if (skew != null) {
            skew.addListener(listener)
        }
        val skewAngle = this.skewAngle as AnimatedFloat?
        if (skewAngle != null) {
            skewAngle.addListener(listener)
        }
    }

    /**
     * Zeroes all nine slots so that entries not written afterwards, such as the translation and
     * perspective slots, start at 0 for each matrix; only meaningful when skewValues was
     * allocated.
     */
    fun resetSkewValues() {
        for (i in 0 until 9) {
            (this.skewValues as FloatArray)[i] = 0.0f
        }
    }

    /**
     * Each pre-operation is applied to points before the ones already in the matrix. A point is
     * therefore first translated by minus the position, then scaled, skewed and rotated, and
     * finally translated by the anchor point.
     */
    fun getTransformMatrix(): Matrix {
        val matrix = this.matrix as Matrix
        matrix.reset()
        val anchorPoint = this.anchorPoint as AnimatedValue?
        if (anchorPoint != null) {
            val point = anchorPoint.currentValue() as PointF?
            if (point != null) {
                val x = point.x
                // Translation, rotation and scale are skipped when they would be identity (0
                // offset, 0 degrees, scale 1 on both axes).
                if (x != 0.0f || point.y != 0.0f) {
                    matrix.preTranslate(x, point.y)
                }
            }
        }
        // When autoOrient is set, the rotation animation is ignored, and with no anchor point
        // there is no rotation at all.
        if (this.autoOrient) {
            if (anchorPoint != null) {
                // Orient along the path by sampling the point just ahead of the current progress.
                val progress = anchorPoint.progress
                val point = anchorPoint.currentValue() as PointF
                val x = point.x
                val y = point.y
                anchorPoint.setProgress(0.0001f + progress)
                val next = anchorPoint.currentValue() as PointF
                // Progress is restored right after sampling, so the anchor animation's state is
                // unchanged. For example, a current point (0,0) and a next point (1,1) give
                // atan2(1,1), which is a 45-degree rotation.
                anchorPoint.setProgress(progress)
                matrix.preRotate(Math.toDegrees(Math.atan2((next.y - y).toDouble(), (next.x - x).toDouble())).toFloat())
            }
        } else {
            val rotation = this.rotation as AnimatedFloat?
            if (rotation != null) {
                val degrees = rotation.floatValue()
                if (degrees != 0.0f) {
                    matrix.preRotate(degrees)
                }
            }
        }
        val skew = this.skew as AnimatedFloat?
        if (skew != null) {
            val skewAngle = this.skewAngle as AnimatedFloat?
            val cos: Float = if (skewAngle == null) {
                0.0f
            } else {
                Math.cos(Math.toRadians((-skewAngle.floatValue() + 90.0f).toDouble())).toFloat()
            }
            val sin: Float = if (skewAngle == null) {
                1.0f
            } else {
                Math.sin(Math.toRadians((-skewAngle.floatValue() + 90.0f).toDouble())).toFloat()
            }
            // For example, a skew of 45 degrees gives a shear factor of 1.
            val tan = Math.tan(Math.toRadians(skew.floatValue().toDouble())).toFloat()
            resetSkewValues()
            val values = this.skewValues as FloatArray
            // setValues reads the array row by row, so slots 0, 1, 3 and 4 form the 2x2 block:
            // this first matrix is [[cos, sin], [-sin, cos]].
            values[0] = cos
            values[1] = sin
            val negatedSin = -sin
            values[3] = negatedSin
            values[4] = cos
            values[8] = 1.0f
            val skewRotationMatrix = this.skewRotationMatrix as Matrix
            skewRotationMatrix.setValues(values)
            resetSkewValues()
            // Pure shear matrix with tan in the lower-left slot; slot 8 stays 1 so the matrix
            // remains affine.
            values[0] = 1.0f
            values[3] = tan
            values[4] = 1.0f
            values[8] = 1.0f
            val skewMatrix = this.skewMatrix as Matrix
            skewMatrix.setValues(values)
            resetSkewValues()
            // Transpose of the first rotation, and therefore its inverse.
            values[0] = cos
            values[1] = negatedSin
            values[3] = sin
            values[4] = cos
            values[8] = 1.0f
            val skewResultMatrix = this.skewResultMatrix as Matrix
            skewResultMatrix.setValues(values)
            // The product is result × shear × rotation: the shear is applied in a frame rotated by
            // the skew angle and then rotated back.
            skewMatrix.preConcat(skewRotationMatrix)
            skewResultMatrix.preConcat(skewMatrix)
            matrix.preConcat(skewResultMatrix)
        }
        val scale = this.scale as AnimatedScale?
        if (scale != null) {
            val scaleValue = scale.currentValue() as ScalePair?
            if (scaleValue != null) {
                val scaleX = scaleValue.scaleX
                if (scaleX != 1.0f || scaleValue.scaleY != 1.0f) {
                    matrix.preScale(scaleX, scaleValue.scaleY)
                }
            }
        }
        val position = this.position as AnimatedPoint?
        if (position != null) {
            val point = position.currentValue() as PointF?
            if (point != null) {
                val x = point.x
                if (x != 0.0f || point.y != 0.0f) {
                    matrix.preTranslate(-x, -point.y)
                }
            }
        }
        return matrix
    }

    /**
     * Interpolates from identity (f = 0) to the full anchor translation, scale and rotation (f =
     * 1). Scale uses a power, so with scale 4 and f = 0.5 the factor is 2. Unlike
     * getTransformMatrix, position serves only as the rotation pivot here.
     */
    fun getMatrixAt(f: Float): Matrix {
        val anchorPoint = this.anchorPoint as AnimatedValue?
        var pivot: PointF? = null
        val translation: PointF? = if (anchorPoint == null) null else anchorPoint.currentValue() as PointF?
        val scale = this.scale as AnimatedScale?
        val scaleValue: ScalePair? = if (scale == null) null else scale.currentValue() as ScalePair?
        val matrix = this.matrix as Matrix
        matrix.reset()
        if (translation != null) {
            matrix.preTranslate(translation.x * f, translation.y * f)
        }
        if (scaleValue != null) {
            val exponent = f.toDouble()
            matrix.preScale(
                Math.pow(scaleValue.scaleX.toDouble(), exponent).toFloat(),
                Math.pow(scaleValue.scaleY.toDouble(), exponent).toFloat()
            )
        }
        val rotation = this.rotation as AnimatedFloat?
        if (rotation != null) {
            val degrees = rotation.currentValue() as Float
            val position = this.position as AnimatedPoint?
            if (position != null) {
                pivot = position.currentValue() as PointF?
            }
            // Without a position, the rotation pivots at the origin.
            matrix.preRotate(degrees * f, if (pivot == null) 0.0f else pivot.x, if (pivot != null) pivot.y else 0.0f)
        }
        return matrix
    }

    /**
     * InputEvent and TextEvent are forwarded to the callbacks stored in position and anchorPoint
     * by the second constructor.
     */
    fun handleEvent(event: PickerEvent) {
        when (event) {
            is InputEvent -> {
                (this.position as (Any?) -> Unit).invoke(event.value)
            }

            is TextEvent -> {
                (this.anchorPoint as ActionHandler).invoke(event.key, event.value)
            }

            is SelectionEvent -> {
                val current = (this.endAnimatable as MutableStateFlow<*>).value
                val type = event.type
                // Reselecting the current type does nothing. Otherwise the flow is updated before
                // onSelected runs, so the callback already sees the new type.
                if (current != type) {
                    (this.skewAngle as MutableStateFlow<String>).value = type
                    (this.scale as (String) -> Unit).invoke(type)
                }
            }
        }
    }

    /**
     * incentive is only read once for the initial state and is not stored; paymentMethods appears
     * only in that initial PickerState.
     */
    constructor(
        initiallySelectedPaymentMethodType: String,
        selection: StateFlow<Selection?>,
        processing: StateFlow<Boolean>,
        incentive: StateFlow<SaveConfig?>,
        paymentMethods: ArrayList<*>,
        metadataFor: (String) -> MethodMetadata?,
        methodsFor: (String) -> List<*>,
        dispatcher: ActionDispatcher,
        onInput: (Any?) -> Unit,
        actionHandler: ActionHandler,
        onSelected: (String) -> Unit,
        detailsFor: MultiLambda,
        scope: CoroutineScope,
        enabled: Boolean
    ) {
        this.matrix = selection
        this.skewRotationMatrix = processing
        this.skewMatrix = metadataFor
        this.skewResultMatrix = methodsFor
        this.skewValues = dispatcher
        this.position = onInput
        this.anchorPoint = actionHandler
        this.scale = onSelected
        this.rotation = detailsFor
        this.skew = scope
        this.autoOrient = enabled
        this.skewAngle = MutableStateFlow(initiallySelectedPaymentMethodType)
        this.endAnimatable = this.skewAngle
        // The initial PickerState is a snapshot of the selection, processing and incentive values
        // at construction, plus the metadata, methods and details looked up for the initially
        // selected type.
        val selectedType = (this.endAnimatable as MutableStateFlow<*>).value as String
        this.extraAnimatable = MutableStateFlow(
            PickerState(
                selectedType,
                paymentMethods,
                metadataFor.invoke(selectedType),
                methodsFor.invoke(selectedType),
                selection.value,
                processing.value,
                incentive.value,
                detailsFor.invoke(selectedType) as PaymentMethodDetails
            )
        )
        this.startAnimatable = this.extraAnimatable
        // The collectors receive this, so they are launched only after every field has been
        // assigned.
        scope.launch(block = PaymentStateCollector(this))
        scope.launch(block = ConfigFlowCollector(this))
        scope.launch(block = SelectionCollector(this))
        scope.launch(block = ProcessingCollector(this))
    }
}
