/*
 * Draws its drawable as a circle. On each draw the drawable becomes a bitmap, which is
 * center-cropped to a square, masked to a circle and placed on a filled disc whose color depends
 * on the stroke flag, then scaled to the view bounds. Translucent or colored circles are painted
 * over it when the cover or center flags are set. If there is no drawable, or the bitmap can't be
 * allocated, normal ImageView drawing is used.
 */
package com.calranex.catmutual.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.calranex.catmutual.R;

public class RoundImgView extends AppCompatImageView {

    private Paint paint = new Paint();
    /**
     * Defaults to false here, but to true when the view is built from XML through init.
     */
    private boolean isStroke = false;
    private Bitmap bitmap;
    private boolean isCovor = false;
    /**
     * Holds a color resource id, not a color value; it is resolved on each draw.
     */
    private int coverColorRsId;
    private boolean isCenterImgShow;

    public RoundImgView(Context context) {
        super(context);
    }

    public void setStroke(boolean isStroke) {
        this.isStroke = isStroke;
        invalidate();
    }

    public void setCover(boolean isCovor, int coverColorRsId) {
        this.isCovor = isCovor;
        this.coverColorRsId = coverColorRsId;
        invalidate();
    }

    public void setCenterImgShow(boolean isCenterImgShow) {
        this.isCenterImgShow = isCenterImgShow;
        invalidate();
    }

    public RoundImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public RoundImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.roundImageView);
        isStroke = typedArray.getBoolean(R.styleable.roundImageView_isStroke, true);
        isCovor = typedArray.getBoolean(R.styleable.roundImageView_isCover, false);
        coverColorRsId = typedArray.getResourceId(R.styleable.roundImageView_coverColor, R.color.transparent);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circular bitmap is rebuilt on every draw. Without memory for it, the plain drawable
        // is drawn.
        if (getDrawable() != null && (bitmap = getBitmapFromDrawable(getDrawable())) != null) {
            // The result is a square whose side is the measured height, and it is scaled to the
            // whole view, so the circle takes on the view's aspect ratio.
            Bitmap copy = toRoundCorner(bitmap);
            paint.reset();
            paint.setAntiAlias(true);
            Rect src = new Rect(0, 0, copy.getWidth(), copy.getHeight());
            Rect dst = new Rect(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(copy, src, dst, paint);
        } else {
            super.onDraw(canvas);
        }
        if (isCovor) {
            paint.setAntiAlias(true);
            paint.setColor(getResources().getColor(coverColorRsId));//设置画笔颜色
            // Center and radius both come from the width, so the overlay spans the view's width.
            canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, paint);
        }
        if (isCenterImgShow) {
            paint.setAntiAlias(true);
            paint.setColor(getResources().getColor(R.color.avatar_cover));//设置画笔颜色
            canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, paint);
        }

    }

    private Bitmap toRoundCorner(Bitmap bitmap) {
        int height = getMeasuredHeight();
        Bitmap output = Bitmap.createBitmap(height, height, BITMAP_CONFIG);
        if (!isStroke) {
            paint.setColor(getResources().getColor(R.color.black));
        } else {
            paint.setColor(getResources().getColor(R.color.white));
        }
        final Canvas canvas = new Canvas(output);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setAntiAlias(true);
        float roundPx = height / 2;
        canvas.drawCircle(roundPx, roundPx, roundPx, paint);
        // With stroke, the image circle is shrunk by a twentieth of the height so a ring of disc
        // color shows. For example, height 200 gives a deviation of 10, a 190 px image and a 5 px
        // offset.
        float deviation = !isStroke ? 0 : height / 20;
        Bitmap circleImage = createCircleImage(bitmap, (int) (height - deviation));
        float left = (height - circleImage.getHeight()) / 2;
        float top = (height - circleImage.getHeight()) / 2;
        canvas.drawBitmap(circleImage, left, top, null);
        return output;
    }


    /**
     * Returns a new min by min bitmap holding the largest centered square of source, clipped to a
     * circle.
     */
    public Bitmap createCircleImage(Bitmap source, int min) {
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap target = Bitmap.createBitmap(min, min, Bitmap.Config.ARGB_8888);
        /**
         * 产生一个同样大小的画布
         */
        Canvas canvas = new Canvas(target);
        /**
         * 首先绘制圆形
         */
        float radius = min / 2;
        // This circle is the mask: with SRC_IN set next, image pixels are kept only where the
        // circle was drawn.
        canvas.drawCircle(radius, radius, radius, paint);
        /**
         * 使用SRC_IN
         */
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        /**
         * 绘制图片
         */
        Rect rect = null;
        // The crop is the centered square of the shorter side, e.g. 400 x 300 gives (50, 0, 350,
        // 300).
        if (source.getWidth() > source.getHeight()) {
            int height = source.getHeight();
            int width = source.getWidth();
            rect = new Rect((width - height) / 2, 0, (width + height) / 2, height);
        } else {
            int height = source.getHeight();
            int width = source.getWidth();
            rect = new Rect(0, (height - width) / 2, width, (height + width) / 2);
        }
        paint.setColor(getResources().getColor(R.color.bg_gray));//设置画笔颜色
        paint.setStrokeWidth(100);//线宽
        paint.setAntiAlias(true);//抗锯齿
        canvas.drawBitmap(source, rect, new Rect(0, 0, min, min), paint);
        return target;
    }

    private static final int COLORDRAWABLE_DIMENSION = 1;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * A BitmapDrawable returns its own bitmap. A ColorDrawable is rendered into a 1 x 1 bitmap,
     * and any other drawable at its intrinsic size. Running out of memory returns null, which
     * onDraw treats as no bitmap.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        try {
            Bitmap bitmap;
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(COLORDRAWABLE_DIMENSION, COLORDRAWABLE_DIMENSION, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }
}
