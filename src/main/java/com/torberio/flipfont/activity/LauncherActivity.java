/*
 * Shows a splash screen with the app icon drawn above a fading mirror reflection. After three
 * seconds, SplashTimerTask starts MainActivity and finishes this activity. The icon is scaled to a
 * quarter of the screen width and its lower half is flipped vertically. Both are painted onto one
 * taller bitmap, and a gradient mask then fades the reflection toward the bottom.
 */
package com.torberio.flipfont.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Bundle;
import android.widget.ImageView;

import com.torberio.flipfont.constant.ResourceType;
import com.torberio.flipfont.util.BitmapUtil;
import com.torberio.flipfont.util.ResourceUtil;
import com.torberio.flipfont.util.ScreenUtil;

import java.util.Timer;

/**
 *  启动界面，显示3秒启动界面
 *
 */
public class LauncherActivity extends Activity {
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(ResourceUtil.getId(this, ResourceType.LAYOUT, "activity_launcher"));
		com.c.a.b.a();
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), ResourceUtil.getId(this, ResourceType.DRAWABLE, "icon"));
		int screenWidth = ScreenUtil.getScreenWidth(this);
		// Asks for a square a quarter of the screen wide, for example 270 by 270 on a screen 1080
		// px wide.
		Bitmap resize = BitmapUtil.resize(bitmap, screenWidth/4, screenWidth/4);
		
		int width = resize.getWidth();  
        int height = resize.getHeight();  
           
        Matrix matrix = new Matrix();  
        // A y scale of -1 mirrors the copied rows top to bottom, so the icon's bottom edge meets
        // the top of the reflection.
        matrix.preScale(1, -1);  
   
        // Copies only the lower half, height/2 rows starting at row height/2, so the reflection is
        // half as tall as the icon. With an odd height such as 271, it takes 135 rows starting at
        // row 135.
        Bitmap reverseBitmap = Bitmap.createBitmap(resize, 0, height/2, width, height/2, matrix, false);  
           
        // The output holds the icon, the 10 px strip and the half-height reflection, e.g.
        // 270 + 10 + 135 = 415 px.
        Bitmap outputBitmap = Bitmap.createBitmap(width, height + 10 + height/2,   
                                            Bitmap.Config.ARGB_8888);  
           
        Canvas canvas = new Canvas(outputBitmap);  
           
        //画上原来的图片  
        canvas.drawBitmap(resize, 0, 0, null);  
           
        Paint pt = new Paint();  
        pt.setColor(Color.TRANSPARENT);  
           
        canvas.drawRect(0, height, width, height + 10, pt);  
           
        //画上倒影  
        canvas.drawBitmap(reverseBitmap, 0, height + 10, null);  
           
        //向倒影添加渐变效果  
        Paint pt2=new Paint();  
           
        // The gradient runs from partly opaque white at the icon's bottom edge to fully
        // transparent at the bottom of the output. Under DST_IN only its alpha matters.
        pt2.setShader(new LinearGradient(0, resize.getHeight(), 0,   
                             outputBitmap.getHeight(),   
                             0x70ffffff, 0x00ffffff,   
                             Shader.TileMode.CLAMP));  
        //用渐变透明度遮罩倒影  
        pt2.setXfermode(new PorterDuffXfermode (PorterDuff.Mode.DST_IN));  
        // DST_IN keeps the pixels already drawn, scaled by the gradient's alpha, so the reflection
        // fades out as it goes down.
        canvas.drawRect(0, height, width, outputBitmap.getHeight(), pt2);  
           
        ((ImageView)findViewById(ResourceUtil.getId(this, ResourceType.ID, "iv_icon"))).setImageBitmap(outputBitmap);
		
		// java.util.Timer runs the task on its own thread after 3000 ms.
		new Timer().schedule(new SplashTimerTask(this), 3000);
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		com.c.a.b.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.c.a.b.b(this);
	}

}
