/*
 * Custom view that draws its text by laying it out in a throwaway TextView and copying that view's
 * drawing-cache bitmap onto the canvas. setText stores the string, and onDraw renders it at a
 * fixed position and style each time the view is drawn.
 */
package com.lansato;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class CanvasHelper extends View {
    Context mContext;

    public CanvasHelper(Context context) {
        super(context);
        mContext = context;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }
    
    /**
     * Field initializers run before the constructor body, so paint already exists when the
     * constructor sets its color and style.
     */
    Paint paint = new Paint();
    
    @Override
    protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      // Always black, bold italic serif, size 12, with the bitmap's left edge at x = 10 and its
      // top at y = 250, since h is passed as left and w as top.
      drawTextOnCanvas(canvas, mText, Color.BLACK, Typeface.BOLD_ITALIC, 12, 0, 10f, 250);
    }
    
    // Renders the text through a TextView's drawing cache and draws that bitmap at (h, w)
    public void drawTextOnCanvas (Canvas canvas, String strTextForDisplay, int textForeColor, int nStyle,
    		int textSize, int nAlign, float h, float w) {
    	
    	  TextView textview = new TextView(mContext);
    	  textview.setText(strTextForDisplay);
    	  
    	  textview.setGravity(Gravity.CENTER);
    	  textview.setTextColor(textForeColor);
    	  
    	  textview.setTypeface(Typeface.SERIF, nStyle);
    	  textview.setTextSize(textSize);
    	  textview.setDrawingCacheEnabled(true);
    	  // Width is capped at the canvas width minus 10, so long text wraps instead of running
    	  // off the edge.
    	  textview.measure(
    	    MeasureSpec.makeMeasureSpec(canvas.getWidth() - 10,
    	      MeasureSpec.AT_MOST),
    	    MeasureSpec.makeMeasureSpec(canvas.getHeight(),
    	      MeasureSpec.AT_MOST));
    	  textview.layout(0, 0, textview.getMeasuredWidth(),
    	    textview.getMeasuredHeight());

    	  if(nAlign == 0) {
    		  canvas.drawBitmap(textview.getDrawingCache(), h, w, null);
    		  
    	  } else {
    		  canvas.drawBitmap(textview.getDrawingCache(), h, w, null);
    		  
    	  }

    	  textview.setDrawingCacheEnabled(false);
    	 }
    
    String mText;
    public void setText (String text) { mText = text; }
      }
