/*
 * Renders a text as a black-on-white QR bitmap of SIZE by SIZE pixels and shows it in a tinted
 * dialog. The constructor shows the dialog at once, with the encoded CatSharl preference as its
 * content.
 */
package com.alveria.cartoon.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.alveria.cartoon.R;
import com.blankj.utilcode.util.SPUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * Shows the QR code of the app's share link (stored by the settings sync as "CatSharl").
 */
public class QRDialog {
    public static final int SIZE = 400;
    public final Dialog dialog;

    public QRDialog(Activity activity, int rgb) {
        dialog = Dialogs.create(activity, R.layout.dialog_qr, rgb);
        ((ImageView) dialog.findViewById(R.id.iv_qr)).setImageBitmap(qrCode(SPUtils.getInstance().getString("CatSharl")));
        dialog.show();
    }

    public static Bitmap qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
            // Pixels are stored row by row, as createBitmap reads them with stride SIZE, e.g. x 3,
            // y 2 lands at 2 * 400 + 3 = 803; there are 160000 ints in all.
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }
}
