/*
 * Precomputes the viewing-condition constants of the CAM16 colour appearance model so that colour
 * conversions can read them from getters instead of recomputing them. create() derives everything
 * in one pass from a white point, adapting luminance, background L* and surround. It maps the
 * white to cone space, finds the surround terms and the degree of adaptation, and builds
 * per-channel discount factors. It then computes luminance adaptation and background terms, and
 * finishes with the white's achromatic response. DEFAULT uses a background of L* 50, surround 2
 * and no forced full adaptation.
 */
package color;

final class AppearanceModel {
    static final AppearanceModel DEFAULT = create(ColorMath.WHITE_POINT, (float) (ColorMath.percentToLuminance(50.0f) * 63.66197723675813 / 100.0), 50.0f, 2.0f, false);
    private final float achromaticResponse;
    private final float backgroundRatio;
    private final float brightnessInduction;
    private final float chromaticInduction;
    private final float[] discountFactors;
    private final float luminanceAdaptation;
    private final float luminanceAdaptationRoot;
    private final float surroundFactor;
    private final float surroundImpact;
    private final float zFactor;

    private AppearanceModel(float backgroundRatio, float achromaticResponse, float brightnessInduction,
        float chromaticInduction, float surroundImpact, float surroundFactor, float[] discountFactors,
        float luminanceAdaptation, float luminanceAdaptationRoot, float zFactor) {
        this.backgroundRatio = backgroundRatio;
        this.achromaticResponse = achromaticResponse;
        this.brightnessInduction = brightnessInduction;
        this.chromaticInduction = chromaticInduction;
        this.surroundImpact = surroundImpact;
        this.surroundFactor = surroundFactor;
        this.discountFactors = discountFactors;
        this.luminanceAdaptation = luminanceAdaptation;
        this.luminanceAdaptationRoot = luminanceAdaptationRoot;
        this.zFactor = zFactor;
    }

    static AppearanceModel create(float[] whitePoint, float adaptingLuminance,
                                  float backgroundLuminance, float surround, boolean darkenSurround) {
        final float L_A = adaptingLuminance;
        final float[][] BRADFORD_MATRIX = ColorMath.CONE_MATRIX;
        final float[] rgb_w = whitePoint;

        // White point transformed by the cone matrix
        float[] BRADFORD_MATRIX_row = BRADFORD_MATRIX[0];
        // rw, gw and bw are later divided into 100 for the discount factors and feed the adapted
        // white responses.
        float rw = rgb_w[0] * BRADFORD_MATRIX_row[0] + rgb_w[1] * BRADFORD_MATRIX_row[1]
            + rgb_w[2] * BRADFORD_MATRIX_row[2];
        float[] BRADFORD_MATRIX_row2 = BRADFORD_MATRIX[1];
        float gw = rgb_w[0] * BRADFORD_MATRIX_row2[0] + rgb_w[1] * BRADFORD_MATRIX_row2[1]
        + rgb_w[2] * BRADFORD_MATRIX_row2[2];
        float[] BRADFORD_MATRIX_row3 = BRADFORD_MATRIX[2];
        float bw = rgb_w[0] * BRADFORD_MATRIX_row3[0] + rgb_w[1] * BRADFORD_MATRIX_row3[1]
        + rgb_w[2] * BRADFORD_MATRIX_row3[2];

        // Surround modifiers
        float surroundRatio = 0.8f + surround / 10.0f;

        // Linear interpolation of the surround impact, using the surround ratio as input
        float surroundImpact;
        // With a linear interpolate, surround 2 gives a ratio of 1.0 and an impact of 0.69,
        // surround 1 gives 0.9 and 0.59, and surround 0 gives 0.8 and 0.525.
        if (surroundRatio >= 0.9) {
            surroundImpact = ColorMath.interpolate(0.59f, 0.69f, (surroundRatio - 0.9f) * 10.0f);
        } else {
            surroundImpact = ColorMath.interpolate(0.525f, 0.59f, (surroundRatio - 0.8f) * 10.0f);
        }

        float cutoff;
        float c;
        // When darkenSurround is true the adaptation degree is forced to 1. Otherwise it rises
        // toward surroundRatio as L_A grows, because the exp term shrinks.
        if (darkenSurround) {
            c = 1.0f;
        } else {
            cutoff = 42;
            c = (1 - (float) Math.exp((-L_A - cutoff) / 92) * 0.2777778f) * surroundRatio;
        }

        // Degree of adaptation, clamped to [0, 1]
        double d;
        // c stays below surroundRatio, so the upper clamp only acts when surround is above 2.
        if (c > 1) {
            d = 1;
        } else {
            d = c < 0 ? 0 : c;
        }
        float discoutFactor = (float) d;

        // Full adaptation (d = 1) scales each channel by 100 over the white's response; d = 0
        // leaves every factor at 1.
        float[] discountFactors = new float[]{
            100 / rw * discoutFactor + 1 - discoutFactor,
            100 / gw * discoutFactor + 1 - discoutFactor,
            100 / bw * discoutFactor + 1 - discoutFactor};

        // Luminance-level adaptation factor
        float k = 1 / (5 * L_A + 1);
        float k4 = k * k * k * k;
        float k4F = 1 - k4;
        // k falls toward 0 as L_A rises, so the k4 term dominates at low L_A and the cube-root
        // term at high L_A.
        float fL = k4 * L_A + 0.1f * k4F * k4F * (float) Math.cbrt(L_A * 5.0);
        // n is the background luminance relative to the white point's Y; it sets z and both
        // induction factors, and a smaller n gives a larger Nbb.
        float n = ColorMath.percentToLuminance(backgroundLuminance) / whitePoint[1];
        float z = 1.48f + (float) Math.sqrt(n);

        float Nbb = 0.725f / (float) Math.pow(n, 0.2);
        float Ncb = Nbb;

        // Adapted cone responses of the white point
        float[] adaptedR = new float[3];
        // Each channel multiplies discount, luminance adaptation and the white's response, then
        // compresses the product with the 0.42 power.
        adaptedR[0] = (float) Math.pow(discountFactors[0] * fL * rw / 100.0, 0.42);
        adaptedR[1] = (float) Math.pow(discountFactors[1] * fL * gw / 100.0, 0.42);
        adaptedR[2] = (float) Math.pow(discountFactors[2] * fL * bw / 100.0, 0.42);
        float adaptedRgb0 = adaptedR[0];
        float adaptedRgb1 = adaptedR[1];
        float adaptedRgb2 = adaptedR[2];
        // Each channel goes through the response 400x/(x+27.13), and the three results are
        // weighted 2, 1 and 0.05.
        float a = (400 * adaptedRgb0 / (adaptedRgb0 + 27.13f)) * 2
            + (400 * adaptedRgb1 / (adaptedRgb1 + 27.13f))
            + (400 * adaptedRgb2 / (adaptedRgb2 + 27.13f)) * 0.05f;

        float achromaticResponse = a * Nbb;
        // The argument order matters: n is stored as backgroundRatio, surroundRatio as
        // surroundFactor, and the fourth root of fL is cached.
        return new AppearanceModel(n, achromaticResponse, Nbb, Ncb, surroundImpact, surroundRatio,
            discountFactors, fL, (float) Math.pow(fL, 0.25), z);
    }

    float getAchromaticResponse() {
        return this.achromaticResponse;
    }

    float getSurroundImpact() {
        return this.surroundImpact;
    }

    float getLuminanceAdaptation() {
        return this.luminanceAdaptation;
    }

    float getLuminanceAdaptationRoot() {
        return this.luminanceAdaptationRoot;
    }

    float getBackgroundRatio() {
        return this.backgroundRatio;
    }

    float getBrightnessInduction() {
        return this.brightnessInduction;
    }

    float getSurroundFactor() {
        return this.surroundFactor;
    }

    float getChromaticInduction() {
        return this.chromaticInduction;
    }

    /**
     * The stored array itself is returned, so writing into it changes this model, DEFAULT
     * included.
     */
    float[] getDiscountFactors() {
        return this.discountFactors;
    }

    float getZFactor() {
        return this.zFactor;
    }
}
