/*
 * Presents a rectangle of a camera frame's luminance bytes to zxing without copying at
 * construction. getRow copies one row of the rectangle, and getMatrix copies the whole rectangle,
 * except when it covers the full frame. crop builds a new source over the same array with its
 * offsets added to this source's offsets.
 */
package com.galdatec.zhideyouhui.appfeature.scanqrcode.camera;

import com.google.zxing.LuminanceSource;

/**
 * 相机预览帧 (YUV, 如 NV21) 的亮度平面: 前 dataWidth * dataHeight 个字节就是灰度, 取其中
 * (left, top, width, height) 一块交给 zxing.
 */
public final class PlanarYUVLuminanceSource extends LuminanceSource {

    /**
     * Shared by reference with every source made by crop.
     */
    private final byte[] yuvData;
    private final int dataWidth;
    private final int dataHeight;
    private final int left;
    private final int top;

    public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight,
                                    int left, int top, int width, int height) {
        super(width, height);
        // Only the right and bottom edges are checked; for example, with dataWidth 640, left 600
        // and width 100 gives 700, which throws.
        if (left + width > dataWidth || top + height > dataHeight) {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
        this.yuvData = yuvData;
        this.dataWidth = dataWidth;
        this.dataHeight = dataHeight;
        this.left = left;
        this.top = top;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        }
        int width = getWidth();
        if (row == null || row.length < width) {
            // The caller's buffer is reused when it is long enough, and replaced otherwise.
            row = new byte[width];
        }
        // For example, dataWidth 640, top 10, left 20 and y 3 give offset 13 * 640 + 20 = 8340.
        System.arraycopy(yuvData, (y + top) * dataWidth + left, row, 0, width);
        return row;
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        // 整帧时直接用原数据
        if (width == dataWidth && height == dataHeight) {
            // Since left + width may not pass dataWidth, a full-size rectangle must start at 0, 0;
            // the shared array is returned, so writing to it would change the frame.
            return yuvData;
        }
        byte[] matrix = new byte[width * height];
        // Starts at the first byte of the rectangle; each pass copies width bytes and then moves
        // down one full frame row.
        int inputOffset = top * dataWidth + left;
        for (int y = 0; y < height; y++) {
            System.arraycopy(yuvData, inputOffset, matrix, y * width, width);
            inputOffset += dataWidth;
        }
        return matrix;
    }

    @Override
    public boolean isCropSupported() {
        return true;
    }

    @Override
    public LuminanceSource crop(int left, int top, int width, int height) {
        // Offsets are added to this source's own, so a crop of a crop is still placed in frame
        // coordinates and is checked against the whole frame.
        return new PlanarYUVLuminanceSource(yuvData, dataWidth, dataHeight,
                this.left + left, this.top + top, width, height);
    }
}
