/*
 * Integer helpers driven by a RoundingMode held in a local variable. divideRounded uses CEILING,
 * so it returns the quotient rounded toward positive infinity. log2Floor uses UNNECESSARY, so it
 * returns the exact base-2 logarithm and throws for any x that is not a power of two.
 */
package app.math;

import java.math.RoundingMode;

import strings.MessageFormatter;

public final class IntArithmetic {

    public static int divideRounded(int p, int q) {
        RoundingMode mode = RoundingMode.CEILING;

        mode.getClass();

        // Division by zero is rejected before the operator would throw the same exception.
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }

        // Java division truncates toward zero, and the remainder takes p's sign. For 7/2 the
        // quotient is 3 with remainder 1; for -7/2 it is -3 with remainder -1. Integer.MIN_VALUE /
        // -1 wraps to Integer.MIN_VALUE with remainder 0 and is returned as is.
        int quotient = p / q;
        int remainder = p - (q * quotient);

        if (remainder != 0) {

            // +1 when p and q have the same sign, -1 otherwise
            int signum = 1 | ((p ^ q) >> 31);

            switch (mode) {

                case UNNECESSARY -> {
                    if (remainder != 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                }

                case UP -> quotient += signum;

                case DOWN -> {
                }

                // A positive exact result was truncated downward, so add one: 7/2 gives 3 + 1 = 4.
                // A negative one was truncated upward, which already is the ceiling: -7/2 stays
                // -3.
                case CEILING -> {
                    if (signum > 0) {
                        quotient += signum;
                    }

                }

                // Mirror of CEILING: -7/2 gives -3 - 1 = -4, while 7/2 stays 3.
                case FLOOR -> {
                    if (signum < 0) {
                        quotient += signum;
                    }

                }

                case HALF_UP, HALF_DOWN, HALF_EVEN -> {
                    int absRemainder = Math.abs(remainder);
                    // Equals 2·|r| - |q|, so its sign compares the remainder with half the divisor
                    // without dividing. For 8/3 it is 2 - (3 - 2) = 1 > 0, giving 2 + 1 = 3.
                    int cmpRemToHalfDivisor = absRemainder - (Math.abs(q) - absRemainder);


                    if (cmpRemToHalfDivisor == 0) {
                        RoundingMode halfUp = RoundingMode.HALF_UP;
                        RoundingMode halfEven = RoundingMode.HALF_EVEN;
                    } else if (cmpRemToHalfDivisor > 0) {
                        quotient += signum;
                    }
                    break;
                }

                default -> throw new AssertionError();
            }
        }

        return quotient;
    }

    public static int log2Floor(int x) {
        int result;

        RoundingMode mode = RoundingMode.UNNECESSARY;

        // Zero and negative inputs have no base-2 logarithm and are rejected up front.
        if (!(x > 0)) {
            throw new IllegalArgumentException(MessageFormatter.format("x (", x, ") must be > 0"));
        }

        switch (mode) {
            case UP:
            case CEILING:
                // Ceiling case: for x = 5, numberOfLeadingZeros(4) = 29, so the result is 32 - 29
                // = 3.
                result = 32 - Integer.numberOfLeadingZeros(x - 1);
                break;
            case DOWN:
            case FLOOR:
                // Floor case: for x = 6, numberOfLeadingZeros(6) = 29, so the result is 31 - 29 =
                // 2.
                result = 31 - Integer.numberOfLeadingZeros(x);
                break;
            case UNNECESSARY:

                // Clearing the lowest set bit leaves zero only for powers of two. For 8 (1000), 8
                // & 7 = 0, and the result is 31 - 28 = 3. For 6, 6 & 5 = 4, so it throws.
                if (!((x > 0) & ((x & (x - 1)) == 0))) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }

                result = 31 - Integer.numberOfLeadingZeros(x);
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int numberOfLeadingZeros = Integer.numberOfLeadingZeros(x);
                // the constant is sqrt(2) * 2^31 as an unsigned int, the threshold between rounding down and up
                result = (31 - numberOfLeadingZeros) + (~~((-1257966797 >>> numberOfLeadingZeros) - x) >>> 31);
                break;
            default:
                throw new AssertionError();
        }


        return result;
    }
}
