// Stand-in for NativeStackBlur (com.commit451.nativestackblur.NativeStackBlur), done in Java: a box
// blur of the given radius, run across the rows and then down the columns, on a copy.
package com.commit451.nativestackblur;

import android.graphics.Bitmap;

public final class NativeStackBlur {
    private NativeStackBlur() {
    }

    public static Bitmap process(Bitmap original, int radius) {
        int width = original.getWidth();
        int height = original.getHeight();
        int[] pixels = new int[width * height];
        original.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] transposed = new int[pixels.length];
        // Each pass blurs the rows and writes them out as columns, so the second pass blurs the
        // columns and turns the picture back.
        blurRows(pixels, transposed, width, height, radius);
        blurRows(transposed, pixels, height, width, radius);
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Every pixel becomes the mean of the pixels within radius of it in its row (the edge pixels
     * stand in for those past the edge); row y, column x is written to out[x * height + y].
     */
    private static void blurRows(int[] in, int[] out, int width, int height, int radius) {
        int window = 2 * radius + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            long alpha = 0, red = 0, green = 0, blue = 0;
            for (int i = -radius; i <= radius; i++) {
                int color = in[row + clamp(i, width)];
                alpha += color >>> 24;
                red += (color >> 16) & 0xff;
                green += (color >> 8) & 0xff;
                blue += color & 0xff;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = (int) (alpha / window) << 24 | (int) (red / window) << 16
                        | (int) (green / window) << 8 | (int) (blue / window);
                int leaving = in[row + clamp(x - radius, width)];
                int entering = in[row + clamp(x + radius + 1, width)];
                alpha += (entering >>> 24) - (leaving >>> 24);
                red += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                green += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                blue += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        return Math.max(0, Math.min(index, length - 1));
    }
}
