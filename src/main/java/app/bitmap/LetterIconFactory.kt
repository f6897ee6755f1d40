package app.bitmap

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import com.fentevik.sbrowserlite.R
import app.log.AppLogger
import utils.dpToPx
import kotlin.math.abs

/**
 * Draws square, round-cornered icons showing a name's first character on a background color chosen
 * from that character.
 */
class LetterIconFactory(
    val application: Application,
    private val logger: AppLogger
) {
    private val options = BitmapFactory.Options()
    /**
     * Icon edge length in pixels; the bitmap is always square.
     */
    private val iconSize = application.resources.getDimensionPixelSize(R.dimen.material_grid_small_icon)
    private val cache = BitmapLruCache((1L * 1024 * 1024).toInt())

            /**
             * Returns a new iconSize square bitmap with 8 dp corners and a white 14 dp bold
             * sans-serif character. The character is drawn as given, so case is kept. The baseline
             * is set to center text vertically: height 48, ascent -13 and descent 3 put it at 24 +
             * 5 = 29.
             */
            fun createLetterIcon(letter: String?): Bitmap {
                // First character of a non-blank name, '?' otherwise
                val firstChar = letter?.takeIf { !it.isBlank() }?.get(0) ?: '?'
                // One icon a character, kept in the cache
                cache.get(firstChar.toString())?.let { return it }
                // getNumericValue maps digits to 0–9 and Latin letters of either case to 10–35, so
                // 'a' and 'A' share a color. Characters with no value map to -1. Examples: 'A'
                // gives 10, deep orange; 'Z' gives 35 % 13 = 9, green; '?' gives abs(-1) = 1,
                // pink.
                val computedColor = when (abs(Character.getNumericValue(firstChar) % 13)) {
                    0 -> ContextCompat.getColor(application, R.color.bookmark_red)
                    1 -> ContextCompat.getColor(application, R.color.bookmark_pink)
                    2 -> ContextCompat.getColor(application, R.color.bookmark_purple)
                    3 -> ContextCompat.getColor(application, R.color.bookmark_deep_purple)
                    4 -> ContextCompat.getColor(application, R.color.bookmark_indigo)
                    5 -> ContextCompat.getColor(application, R.color.bookmark_blue)
                    6 -> ContextCompat.getColor(application, R.color.bookmark_light_blue)
                    7 -> ContextCompat.getColor(application, R.color.bookmark_cyan)
                    8 -> ContextCompat.getColor(application, R.color.bookmark_teal)
                    9 -> ContextCompat.getColor(application, R.color.bookmark_green)
                    10 -> ContextCompat.getColor(application, R.color.bookmark_deep_orange)
                    11 -> ContextCompat.getColor(application, R.color.bookmark_brown)
                    12 -> ContextCompat.getColor(application, R.color.bookmark_blue_grey)
                    else -> Color.BLACK
                }

    // Create a bitmap object
    val bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888)
    // Create a canvas object using the
    // bitmap as base
    val canvas = Canvas(bitmap)
    // Used to draw the background and icon
    val paint = Paint()
    // Set the paint color to the color
    // computed above
    paint.color = computedColor
    // Set the Typeface properties
    paint.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    // Set the size of the text
    paint.textSize = dpToPx(14f).toFloat()
    // Enable anti-aliasing
    paint.isAntiAlias = true
    // Set the alignment to be at center
    paint.textAlign = Paint.Align.CENTER
    // Set the transfermode for porter duff
    // transformation
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
    // Set the radius of the round corners
    val cornerRadius: Int = dpToPx(8f)
    // Draw the background with round corners hence
    // pass the round bounds to the canvas
    canvas.drawRoundRect(
        RectF(
            0f,
            0f,
            canvas.width.toFloat(),
            canvas.height.toFloat()
        ),
        cornerRadius.toFloat(),
        cornerRadius.toFloat(),
        paint
    )
    // Compute the vertical position for the icon to be drawn
    val yPos = (canvas.height / 2 - (paint.descent() + paint.ascent()) / 2).toInt()
    // Set the text color to white
    paint.color = Color.WHITE
    // Draw the letter on the canvas
    canvas.drawText(
        firstChar.toString(),
        (canvas.width / 2).toFloat(),
        (yPos).toFloat(), paint
    )
    cache.put(firstChar.toString(), bitmap)
    return bitmap
}
}
