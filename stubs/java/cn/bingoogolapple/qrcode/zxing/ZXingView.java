package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import java.util.Map;

/**
 * Stand-in for bga-qrcode-zxing's ZXingView (not served): the QRCodeView stand-in (results come
 * from QRCodeView.deliverResult). F = setType(BarcodeType, hints): accepted; a delivered value
 * counts as decoded, so the hints restrict nothing here.
 */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** hints: ZXing DecodeHintType keys (kept loose so the stand-in needs no ZXing). */
    public void F(BarcodeType barcodeType, Map<?, ?> hints) {
    }
}
