package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds all corners of an image, or only its left or right ones. The radius is in pixels of
 * a view refWidth wide; without refWidth it is in pixels of the image. margin insets the image.
 */
class CornerTransformation(
    private val radius: Float, private val margin: Int, private val cornerType: CornerType, private val refWidth: Int = 0
) : BitmapTransformation() {

    enum class CornerType { ALL, LEFT, RIGHT }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val r = if (refWidth > 0) radius * width / refWidth else radius
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val canvas = Canvas(result)
        val left = margin.toFloat()
        val top = margin.toFloat()
        val right = (width - margin).toFloat()
        val bottom = (height - margin).toFloat()
        canvas.drawRoundRect(RectF(left, top, right, bottom), r, r, paint)
        // The square corners are painted over the rounded ones on the side that stays square.
        when (cornerType) {
            CornerType.LEFT -> canvas.drawRect(RectF(right - r, top, right, bottom), paint)
            CornerType.RIGHT -> canvas.drawRect(RectF(left, top, left + r, bottom), paint)
            CornerType.ALL -> {}
        }
        return result
    }

    override fun equals(other: Any?) = other is CornerTransformation && other.radius == radius &&
        other.margin == margin && other.cornerType == cornerType && other.refWidth == refWidth

    override fun hashCode() = key().hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(key().toByteArray(CHARSET))
    }

    private fun key() = "unnamed.CornerTransformation($radius,$margin,$cornerType,$refWidth)"
}
