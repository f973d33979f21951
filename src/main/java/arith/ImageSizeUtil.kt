package arith

import java.math.BigDecimal
import java.math.RoundingMode

/** Arithmetic of picture sizes. */
object ImageSizeUtil {
    /** a / b rounded half up to scale decimal places (b 0 gives 0). */
    fun divide(a: Int, b: Int, scale: Int): Double {
        // BigDecimal would throw on a zero divisor.
        if (b == 0) {
            return 0.0
        }
        // E.g. divide(2, 3, 2) gives 0.67, and divide(1, 8, 2) gives 0.13.
        return BigDecimal(a).divide(BigDecimal(b), scale, RoundingMode.HALF_UP).toDouble()
    }
}
