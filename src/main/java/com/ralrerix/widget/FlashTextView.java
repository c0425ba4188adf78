/*
 * Text view whose glyphs show a red-white-red band sweeping across them. onSizeChanged builds a
 * horizontal gradient shader once a width is known, and each onDraw shifts it through a matrix and
 * schedules the next frame 50 ms later.
 */
package com.ralrerix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralrerix.R;

public class FlashTextView extends TextView {
	
	private LinearGradient gradient;
	private Paint paint;
	private Matrix matrix;
	private boolean running = true;
	private int offset = 0;
	private int textWidth = 0;
	
	public FlashTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(running && matrix != null){
			// Advances a tenth of the width per frame and wraps after passing twice the width.
			// With width 300 the offset climbs 30, 60 … 630 and then jumps to -300.
			offset += textWidth / 10;
			if(offset > 2 * textWidth){
				offset = -textWidth;
			}
			matrix.setTranslate(offset, 0);
			gradient.setLocalMatrix(matrix);
			postInvalidateDelayed(50);
		}
	}

	/**
	 * 首次获得宽度时创建渐变着色器
	 * */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if(textWidth == 0){
			textWidth = getMeasuredWidth();
			if(textWidth > 0){
				paint = this.getPaint();
				gradient = new LinearGradient(-textWidth, 0, 0, 0, new int[]{
					getResources().getColor(R.color.red), getResources().getColor(R.color.white),
					getResources().getColor(R.color.red)
				}, new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
				paint.setShader(gradient);
				matrix = new Matrix();
			}
		}
	}
}
