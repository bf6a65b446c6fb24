/*
 * Runs a spot-the-odd-picture quiz on a SurfaceView. Each turn shows a 2x2 grid with three copies
 * of one image and one copy of another, and scores a tap on the single different copy. onDraw
 * draws one of three screens from shared fields: the timer choice (start), the turns, and the
 * results (overOver). onTouchEvent moves between these screens, and the surface callback starts
 * and stops a GameLoopThreadKid. Each turn getRandoms picks the pair number rnd and the cell rnd2,
 * then setImages loads and sizes the bitmaps, in that order. After endG turns the result is added
 * to totals kept through DBAdapter, and an overall percentage is shown.
 */
package com.valrirex;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.millennialmedia.android.MMAdView;

import java.util.ArrayList;
import java.util.Hashtable;

public class whichKid extends SurfaceView {

	
	/**
	 * Replaced with a new instance after each surface is destroyed, because a Java Thread can be
	 * started only once.
	 */
	private GameLoopThreadKid gameLoopThread;
	private SurfaceHolder holder;
	/**
	 * Slots 0 and 1 hold the pair for an odd rnd and slots 2 and 3 the pair for an even one. They
	 * start as blank drawables, so the slots of the unused parity always hold a bitmap that can be
	 * resized.
	 */
	Bitmap[] img = new Bitmap[4];
	ArrayList <Integer> whichBit = new ArrayList <Integer>();
	
	

	
	/**
	 * Last touch position in view pixels, read from every event but acted on only for ACTION_UP.
	 */
	private int x=0;
	private int y=0;
	 	 
	String testText = " ";
		
	int snowY = 0;
	
	int sX=200;
	int sY=200;
	/**
	 * Size of one grid cell, used by the hit boxes in testClick and the outlines in onDraw. It
	 * starts at 150x195 and is copied from goodImg each time the grid is drawn.
	 */
	int imgW=150;
	int imgH=195;
	/**
	 * hh and ww are the target bitmap size set by fixImages, and oren is the current orientation
	 * (1 portrait, 2 landscape). startOr and tempWit/tempHit are the orientation and view size
	 * measured on the first play frame, diff is the gap between display and view size, and
	 * diffH/diffW start as the display size.
	 */
	int hh=0,ww=0,oren=0,startOr=0,tempWit=0,tempHit=0,diff=0,diffH=0,diffW=0;
	
	/**
	 * witSet turns true once the view has been measured. overOver is true while the results screen
	 * is shown.
	 */
	boolean witSet=false,overOver=false;
	/**
	 * Turns per game, so the maximum score is endG*10. The 50 in the final score assumes this
	 * value, and each game adds endG to the stored turns.
	 */
	int endG=5;
 
	
	View back;
	Display display;
	Bitmap badImg;
	Bitmap goodImg;

	
	act1Kid act=new act1Kid();
	/**
	 * True while the timer and no-timer buttons are shown, before a game starts.
	 */
	boolean start=true;
	/**
	 * counter counts finished turns in this game. spot and spot2 are the left x of the left and
	 * right grid columns.
	 */
	int wit=0,hit=0,spot = 0, spot2=0,counter = 0, count2 = 7, count=1, snowWidth = 0;
    MediaPlayer mp;
	/**
	 * pickMode is true while a pick is awaited and false while the result is shown. timer selects
	 * the countdown mode.
	 */
	boolean music=true,goRight = false,adImage = false,pickMode=true,timer=false;
	/**
	 * green and red name a cell (1 to 4) to outline, with 0 for none. score grows by 10 per
	 * correct pick.
	 */
	int green=0,red=0,score=0;
	int xSpeed = 6;
	int scrWidth = 0;
	String spotText = "Click... ";
	boolean oreni=false;
	/**
	 * Last orientation handled by onDraw. It starts at 0, so the first play frame always runs the
	 * resize steps.
	 */
	int tempOren=0;
	/**
	 * rnd is the picture pair number. rnd2 is the cell holding the odd picture: 1 top-left, 2
	 * top-right, 3 bottom-left, 4 bottom-right.
	 */
	int rnd=0,rnd2=0;
	String spotText2 = "";
	/**
	 * Overall percentage from the stored totals, truncated to a whole number but kept as a double,
	 * so it prints as for example 60.0.
	 */
	double per=0;

	ArrayList <Integer> snowaX = new ArrayList <Integer>();
	ArrayList <Integer> snowaY = new ArrayList <Integer>();
	/**
	 * Pair numbers already used. getRandoms draws again when rnd is found here.
	 */
	ArrayList <Integer> repeat = new ArrayList <Integer>();
	int snowaYY = 0;
	ArrayList <Bitmap> snowaBit = new ArrayList <Bitmap>();
	/**
	 * timerCount counts frames and serves both the start-screen delay and the countdown. timerTwo
	 * holds the countdown ticks left in a turn.
	 */
	int timerCount=0,timerTwo=0;
	/**
	 * but1 is the timer button, but2 no timer, but3 play again and but4 home. Each is drawn at x
	 * wit/2-150 and y 10 or 100, and onTouchEvent tests a 300x50 box at those spots.
	 */
	Bitmap but1;
	Bitmap but2;
	Bitmap but3;
	Bitmap but4;	
	
	//define display variables
    DisplayMetrics dm = getResources().getDisplayMetrics();
    /**
     * Shared by every drawing step, so each step sets its own color and size first.
     */
    Paint paint = new Paint();

    /**
     * Opened and closed around each read and each write in onTouchEvent.
     */
    DBAdapter db2=new DBAdapter(this.getContext());
    
    /**
     * Until the first play frame measures the view, wit and hit come from the display metrics. The
     * first turn's images are prepared here, and a mode button prepares a fresh turn again.
     */
    public whichKid(Context context) {
         super(context);
         
         img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blank);
         img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blank);
         img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blank); 
         img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blank);  
 
         but3 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.play_but);
         but4 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.home_but);	
         
         but1 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.timer_but);
         but2 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.no_timer_but);
        
		 hit=dm.heightPixels;
		 wit=dm.widthPixels;
		 diffH=dm.heightPixels;
		 diffW=dm.widthPixels;
		 
		 getRandoms();
		 setImages();
		 
		 snowaYY=hit-150;
	     gameLoopThread = new GameLoopThreadKid(this);
         holder = getHolder();
         
         
         holder.addCallback(new SurfaceHolder.Callback() {   
              
        	 @Override  
        	 public void surfaceDestroyed(SurfaceHolder holder) {  
        		 // Stop the loop and wait for the thread to end before the surface goes away. An
        		 // interrupt just retries the join, so this never returns while the thread can
        		 // still draw. A fresh thread then waits for the next surface.
        		 boolean retry = true;  
                 gameLoopThread.setRunning(false);  
                 while(retry) {  
                     try {  
                         gameLoopThread.join();  
                         retry = false;  
                     } catch (InterruptedException e) {  
                           
                     }  
               }  
                 gameLoopThread = new GameLoopThreadKid(whichKid.this);
             }  
   
              @Override  
              public void surfaceCreated(SurfaceHolder holder) {  
                    // Sets the running flag before starting. surfaceDestroyed clears the same flag
                    // to stop the loop.
                    gameLoopThread.setRunning(true);  
                    gameLoopThread.start();  
              }  
   
              // Size changes are handled in onDraw by its orientation check instead.
              @Override  
              public void surfaceChanged(SurfaceHolder holder, int format,  
                 int width, int height) {  
                   
              }  
         });     
    }
    
    @Override  
    protected void onDraw(Canvas canvas) { 
    	// Clears to black on each frame, then draws one screen chosen by start and overOver.
    	paint.setAntiAlias(false);
    	canvas.drawColor(Color.BLACK);
    	if(start){
    		//timer / no timer choice, shown after a short delay
    		timerCount++;
    		// The buttons appear only after 15 frames, and onTouchEvent ignores taps on this
    		// screen until the same count is reached.
    		if(timerCount>15){
    			paint.setTextSize(20);
    			paint.setColor(Color.GREEN);
    			canvas.drawBitmap(but1, (wit/2)-150, 10, null);
    			canvas.drawBitmap(but2, (wit/2)-150, 100, null);
    		}
    	}
    	else if(overOver){
    		canvas.drawBitmap(but3, (wit/2)-150, 10, null);
    		canvas.drawBitmap(but4, (wit/2)-150, 100, null);
    		paint.setTextSize(20);
    		paint.setColor(Color.WHITE);
    		// Percent of the 50 maximum, for example score 30 gives 0.6 and then 60. The score==0
    		// branch yields the same 0 the division would.
    		double fscore;
    		if(score==0){
    			fscore=0;
    		}
    		else{
    			fscore=score/50.0;
    		}
    		fscore=fscore*100;
    		canvas.drawText("FINAL SCORE: " + score+" out of 50 | "+(int)fscore+"%", (wit/2)-150, 200, paint);
    		canvas.drawText("OVERALL PERCENTAGE: " + per+"%", (wit/2)-150, 300, paint);
    	}
    	else{
    		// On the first play frame, diff becomes the display size minus the view size. If both
    		// axes differ, the width gap overwrites the height gap. Example: display 480x800 and
    		// view 480x750 give diff 50.
    		if(!witSet){
    			hit=getHeight();
    			wit=getWidth();
    			if(diffH==hit){
    				diffH=hit;
    			}
    			else{
    				diff=diffH-hit;
    			}
    			if(diffW==wit){
    				diffW=wit;
    			}
    			else{
    				diff=diffW-wit;
    			}
    			tempWit=wit;
    			tempHit=hit;
    			witSet=true;
    		}
    		// Read from the resource configuration each frame: 1 portrait, 2 landscape.
    		oren=getResources().getConfiguration().orientation;
    		if(startOr==0){
    			startOr=oren;
    		}
    		// orenThings must run before fixImages, because fixImages sizes from the wit and hit
    		// it sets.
    		if(oren!=tempOren){
    			tempOren=oren;
    			orenThings();
    			fixImages(oren);
    		}
    		// The columns sit 10 px either side of center, 20 px apart. Example: wit 480 and image
    		// width 230 give spot 0 and spot2 250.
    		spot2=(wit/2)+10;
    		spot=(wit/2)-(goodImg.getWidth()+10);
    		
    		//highlight the right (green) and the wrongly picked (red) image
    		if(green==2){
    			paint.setColor(Color.GREEN);
    			canvas.drawRect(spot2-5, 5, spot2+imgW+5, imgH+15, paint);
    		}
    		if(red==2){
    			paint.setColor(Color.RED);
    			canvas.drawRect(spot2-5, 5, spot2+imgW+5, imgH+15, paint);
    		}
    		if(green==1){
    			paint.setColor(Color.GREEN);
    			canvas.drawRect(spot-5, 5, spot+imgW+5, imgH+15, paint);
    		}
    		if(red==1){
    			paint.setColor(Color.RED);
    			canvas.drawRect(spot-5, 5, spot+imgW+5, imgH+15, paint);
    		}
    		if(green==3){
    			paint.setColor(Color.GREEN);
    			canvas.drawRect(spot-5, imgH+15, spot+imgW+5, imgH+imgH+25, paint);
    		}
    		if(red==3){
    			paint.setColor(Color.RED);
    			canvas.drawRect(spot-5, imgH+15, spot+imgW+5, imgH+imgH+25, paint);
    		}
    		if(green==4){
    			paint.setColor(Color.GREEN);
    			canvas.drawRect(spot2-5, imgH+15, spot2+imgW+5, imgH+imgH+25, paint);
    		}
    		if(red==4){
    			paint.setColor(Color.RED);
    			canvas.drawRect(spot2-5, imgH+15, spot2+imgW+5, imgH+imgH+25, paint);
    		}
    		
    		// timerTwo drops by one on every 15th frame. It starts at 15 per turn, so a turn lasts
    		// about 225 frames. When it falls below 1, testClick(-500,-500) matches no cell, so
    		// nothing is scored, no red is set, and only the green answer shows.
    		if(timer){
    			if(pickMode){
    				timerCount++;
    				if((timerCount%15)==0){
    					timerTwo--;
    					spotText=" TIMER: "+timerTwo;
    					if(timerTwo<1){
    						testClick(-500,-500);
    						pickMode=false;
    					}
    				}
    			}
    			else{
    				// In timer mode, once a pick is made, this text replaces the Correct/Wrong
    				// text on every frame.
    				timerTwo=0;
    				spotText=" Click Screen to Continue....";
    			}
    		}
    		
    		// badImg goes in cell rnd2 and goodImg in the other three. imgH and imgW are then
    		// taken from goodImg for the hit tests.
    		if(rnd2==1){
    			canvas.drawBitmap(badImg, spot, 10, null);
    			canvas.drawBitmap(goodImg, spot2, 10, null);
    			canvas.drawBitmap(goodImg, spot, goodImg.getHeight()+20, null);
    			canvas.drawBitmap(goodImg, spot2, goodImg.getHeight()+20, null);
    			imgH=goodImg.getHeight();
    			imgW=goodImg.getWidth();
    		}
    		if(rnd2==2){
    			canvas.drawBitmap(goodImg, spot, 10, null);
    			canvas.drawBitmap(badImg, spot2, 10, null);
    			canvas.drawBitmap(goodImg, spot, goodImg.getHeight()+20, null);
    			canvas.drawBitmap(goodImg, spot2, goodImg.getHeight()+20, null);
    			imgH=goodImg.getHeight();
    			imgW=goodImg.getWidth();
    		}
    		if(rnd2==3){
    			canvas.drawBitmap(goodImg, spot, 10, null);
    			canvas.drawBitmap(goodImg, spot2, 10, null);
    			canvas.drawBitmap(badImg, spot, goodImg.getHeight()+20, null);
    			canvas.drawBitmap(goodImg, spot2, goodImg.getHeight()+20, null);
    			imgH=goodImg.getHeight();
    			imgW=goodImg.getWidth();
    		}
    		if(rnd2==4){
    			canvas.drawBitmap(goodImg, spot, 10, null);
    			canvas.drawBitmap(goodImg, spot2, 10, null);
    			canvas.drawBitmap(goodImg, spot, goodImg.getHeight()+20, null);
    			canvas.drawBitmap(badImg, spot2, goodImg.getHeight()+20, null);
    			imgH=goodImg.getHeight();
    			imgW=goodImg.getWidth();
    		}
    		
    		paint.setColor(Color.RED);
    		paint.setTextSize(20);
    		// Landscape uses fixed text rows. Portrait puts the text below the grid at twice the
    		// image height plus 40.
    		if(oren==2){
    			canvas.drawText(spotText, 10, 100, paint);
    		}
    		else{
    			canvas.drawText(spotText, 10, (goodImg.getHeight()*2)+40, paint);
    		}
    		paint.setColor(Color.WHITE);
    		paint.setTextSize(15);
    		if(oren==2){
    			canvas.drawText(spotText2, 10, 155, paint);
    		}
    		else{
    			canvas.drawText(spotText2, 10, (goodImg.getHeight()*2)+60, paint);
    			canvas.drawText("If images appear blurry turn to landscape", 10, (goodImg.getHeight()*2)+80, paint);
    		}
    	}
    }
    
    
    /**
     * green is set to rnd2 first, so the answer is outlined whatever was tapped. Each of the four
     * boxes is then tested with exclusive bounds: top row y between 10 and imgH+10, bottom row
     * between imgH+10 and 2*imgH+20. A tap outside all boxes changes only green. The "out of"
     * total (counter+1)*10 includes the current turn.
     */
    public void testClick(int xx,int yy){
    	
		if(rnd2==1){green=1;}
		if(rnd2==2){green=2;}
		if(rnd2==3){green=3;}
		if(rnd2==4){green=4;}
    	
    	// Example: spot 0, imgW 230 and imgH 299. A tap at (100,50) lands in the top-left box and
    	// scores only when rnd2 is 1.
    	if (xx > spot && xx < (spot+imgW) && yy > 10
    			&& yy < (imgH+10)) 
    	{	
    		if(rnd2==1){
    			score=score+10; 
    			spotText = "Correct - Score: " + score+" out of "+((counter+1)*10);
    			spotText2="click anywhere to continue";
    		}
    		else{
    			spotText = "Wrong - Score: " + score+" out of "+((counter+1)*10);
    			spotText2="click anywhere to continue";
    			red=1;
    		}
    		
    		
    	}
    	
    	if (xx > spot2 && xx < (spot2+imgW) && yy > 10
    			&& yy < (imgH+10)) 
    	{
    		if(rnd2==2){
    			score=score+10; 
    			spotText = "Correct  - Score: " + score+" out of "+((counter+1)*10);
    			spotText2="click anywhere to continue";
    		}
    		else{
    			spotText = "Wrong - Score: " + score+" out of "+((counter+1)*10);
    			spotText2="click anywhere to continue";
    			red=2;
    		}
    		
    		
    	}
    	
    	if (xx > spot && xx < (spot+imgW) && yy > imgH+10
    			&& yy < (imgH+imgH+20)) 
    	{
    		if(rnd2==3){
    			score=score+10; 
    			spotText = "Correct - Score: " + score+" out of "+((counter+1)*10);
    			spotText2="click anywhere to continue";
    		}
    		else{
    			spotText = "Wrong - Score: " + score+" out of "+((counter+1)*10);
    			spotText2="click anywhere to continue";
    			red=3;
    		}
    		
    		
    	}
    	
    	if (xx > spot2 && xx < (spot2+imgW) && yy > imgH+10
    			&& yy < (imgH+imgH+20)) 
    	{
    		if(rnd2==4){
    			score=score+10; 
    			spotText = "Correct - Score: " + score+" out of "+((counter+1)*10);
    			spotText2="click anywhere to continue";
    		}
    		else{
    			spotText = "Wrong - Score: " + score+" out of "+((counter+1)*10);
    			spotText2="click anywhere to continue";
    			red=4;
    		}
    		
    		
    	}
    }
    

    /**
     * The first draw gives 1 to 50. Each repeat draws again from 1 to 85 and restarts the scan,
     * because i=-1 becomes 0 after the loop's increment. Values above 51 reach the default case in
     * setImages.
     */
    public void getRandoms(){
    	rnd=(int)(Math.random()*50+1);
		// Once the list holds more than 80 entries, indices 60 down to 3 are removed, 58 entries
		// in all. Removing in descending order keeps the remaining indices from shifting, so
		// entries 0 to 2 and those past 60 stay.
		if(repeat.size()>80){
			for(int p=60;p>2;p--){
				repeat.remove(p);
			}
		}
    	for(int i=0;i<repeat.size();i++){
    		if(repeat.get(i)==rnd){
    			rnd=(int)(Math.random()*85+1);
    			//restart the scan from the first entry
    			i=-1;
    		}
    	}
    	
		repeat.add(rnd);
		// Picks the odd picture's cell, 1 to 4 with equal chance.
		rnd2=(int)(Math.random()*4)+1;
    }
    
    //========================================
	public Bitmap getResizedBitmap(int newHeight, int newWidth, Bitmap bMap) {
        int width = bMap.getWidth();
        int height = bMap.getHeight();
        
         float scaleWidth = ((float) newWidth) / width;
         float scaleHeight = ((float) newHeight) / height;
        // CREATE A MATRIX FOR THE MANIPULATION
         Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
         matrix.postScale(scaleWidth, scaleHeight);
    
        // RECREATE THE NEW BITMAP
         Bitmap resizedBitmap = Bitmap.createBitmap(bMap, 0, 0, width, height, matrix, false);
        
        return resizedBitmap;
	}

	/**
	 * Sets wit and hit for the current orientation from the size measured on the first play frame.
	 * In the starting orientation the measured size is used. In the other orientation width and
	 * height swap and shift by diff. Example: measured 480x750 portrait with diff 50 gives
	 * landscape 800x430.
	 */
	public void orenThings(){
		if(startOr==1){
			if(oren==1){
				wit=tempWit;
				hit=tempHit;
				
			}
			else{
				wit=tempHit+diff;
				hit=tempWit-diff;
			}
		}
		else{
			if(oren==1){
				wit=tempHit+diff;
				hit=tempWit-diff;
			}
			else{
				wit=tempWit;
				hit=tempHit;
			}
		}
		
		
	}
    
	  
	/**
	 * Fits the 2x2 grid with a 1.3 height-to-width ratio. Landscape splits hit-40 into two rows,
	 * and portrait splits wit-20 into two columns. Examples: wit 480 gives ww 230 and hh 299; hit
	 * 430 gives hh 195 and ww 150.
	 */
	public void fixImages(){
		hh=0;ww=0;
		

    	if(oren==2){
    		hh=(hit-40)/2;
        	ww=(int)(hh/1.3);
    	}
    	else{
        	ww=(wit-20)/2;
        	hh=(int)(ww*1.3);
    	}
	
		
	}
	
	/**
	 * Sizes from the oren field the same way, records diff in testText, and then rescales the
	 * current pair through setUpImages. onDraw uses this on a rotation, without reloading any
	 * images.
	 */
	public void fixImages(int or){
		hh=0;ww=0;
		

    	if(oren==2){
    		hh=(hit-40)/2;
        	ww=(int)(hh/1.3);
            testText=" "+diff;
    	}
    	else{
        	ww=(wit-20)/2;
        	hh=(int)(ww*1.3);
            testText=" "+diff;
    	}
		setUpImages();

	}
	
	/**
	 * The parity of rnd picks the slot pair, and the first slot becomes goodImg. Sizes come from
	 * the decoded originals in img, so repeated rotations do not compound the scaling.
	 */
	public void setUpImages(){
		if(rnd%2==1){
			goodImg=getResizedBitmap(hh,ww,img[0]);
			badImg=getResizedBitmap(hh,ww,img[1]);
		}
		else{
			goodImg=getResizedBitmap(hh,ww,img[2]);
			badImg=getResizedBitmap(hh,ww,img[3]);
		}
		
	}
	
	/**
	 * Clears the outlines and the result text and re-enables picking before the new pair loads.
	 * Sizes are computed before decoding, and the resize comes last.
	 */
	public void setImages(){
		spotText2="";
		green=0;red=0;pickMode=true;	
		fixImages();
		spotText = " Score: " + score;
		// Case n loads its pair into slots 0 and 1 when n is odd, or 2 and 3 when it is even. The
		// first file of each pair becomes goodImg. The default pair fills both, for either parity.
		switch (rnd) {
		case 1:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k1_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k1k);
			break;
		case 2:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k2_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k2k);
			break;
		case 3:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k3_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k3k);
			break;
		case 4:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k4_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k4k);
			break;
		case 5:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k5_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k5k);
			break;
		case 6:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k6_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k6k);
			break;
		case 7:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k7_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k7k);
			break;
		case 8:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k8_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k8k);
			break;
		case 9:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k9_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k9k);
			break;
		case 10:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k10_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k10k);
			break;
		case 11:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k11_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k11k);
			break;
		case 12:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k12_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k12k);
			break;
		case 13:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k13_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k13k);
			break;
		case 14:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k14_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k14k);
			break;
		case 15:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k15_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k15k);
			break;
		case 16:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k16_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k16k);
			break;
		case 17:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k17_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k17k);
			break;
		case 18:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k18_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k18k);
			break;
		case 19:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k19_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k19k);
			break;
		case 20:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k20_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k20k);
			break;
		case 21:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k21_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k21k);
			break;
		case 22:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k22_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k22k);
			break;
		case 23:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k23_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k23k);
			break;
		case 24:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k24_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k24k);
			break;
		case 25:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k25_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k25k);
			break;
		case 26:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k26_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k26k);
			break;
		case 27:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k27_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k27k);
			break;
		case 28:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k28_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k28k);
			break;
		case 29:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k29_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k29k);
			break;
		case 30:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k30_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k30k);
			break;
		case 31:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k31_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k31k);
			break;
		case 32:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k32_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k32k);
			break;
		case 33:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k33_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k33k);
			break;
		case 34:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k34_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k34k);
			break;
		case 35:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k35_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k35k);
			break;
		case 36:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k36_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k36k);
			break;
		case 37:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k37_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k37k);
			break;
		case 38:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k38_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k38k);
			break;
		case 39:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k39_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k39k);
			break;
		case 40:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k40_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k40k);
			break;
		case 41:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k41_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k41k);
			break;
		case 42:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k42_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k42k);
			break;
		case 43:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k43_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k43k);
			break;
		case 44:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k44_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k44k);
			break;
		case 45:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k45_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k45k);
			break;
		case 46:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k46_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k46k);
			break;
		case 47:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k47_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k47k);
			break;
		case 48:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k48_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k48k);
			break;
		case 49:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k49_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k49k);
			break;
		case 50:
			img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k50_badk);
			img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k50k);
			break;
		case 51:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k51_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k51k);
			break;						
		default:
			img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k1_badk);
			img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.k1k);
			img[2] = img[0];
			img[3] = img[1];
			break;
		}
	
		setUpImages();
	}
	
	
	public void speedAndStuff(){
	}

	/**
	 * Resetting timerCount makes the start screen wait its 15 frames again. The stored totals and
	 * per are left as they are.
	 */
	public void resetValues(){
		counter=0;
		score=0;
		timerCount=0;
	}
	
	//-------------------------------------------------------------------------------------
	public boolean onTouchEvent(MotionEvent me){
			//did user click screen x,y where
        	int action = me.getAction();
            x = (int)me.getX();
            y = (int)me.getY();	
            
            // Only a finger lift acts, so each tap is handled once.
            if (action == MotionEvent.ACTION_UP) {
            	if(start){
            		if(timerCount>15){
            			// Timer button box: x within 150 px of center and y between 10 and 60. It
            			// starts a countdown of 15 ticks and a fresh turn.
            			if((x>((wit/2)-150))&&(y>(10))&&(x<((wit/2)+150))
                				&&(y<(60))){
                			timer=true;
                			start=false;
                			timerTwo=15;
        		            ((act1Kid) getContext()).setTitle("Turns: " + (counter+1) + " |  Score: " + score+" out of "+(counter*10));
        		            getRandoms();
        		            setImages();
                		}
                		// No-timer button box, 100 to 150 px down.
                		if((x>((wit/2)-150))&&(y>(100))&&(x<((wit/2)+150))
                				&&(y<(150))){
                			timer=false;
                			start=false;
        		            ((act1Kid) getContext()).setTitle("Turns: " + (counter+1) + " |  Score: " + score+" out of "+(counter*10));
        		            getRandoms();
        		            setImages();
                		}
            		}

            	}
            	else{
            	// Results screen: play again returns to the start screen with counter and score
            	// reset, and home closes the hosting activity.
            	if(overOver){	
            		if((x>((wit/2)-150))&&(y>(10))&&(x<((wit/2)+150))
            				&&(y<(60))){
            			start=true;
            			overOver=false;
            			resetValues();
            		}
            		if((x>((wit/2)-150))&&(y>(100))&&(x<((wit/2)+150))
            				&&(y<(150))){
            			overOver=false;
            			start=true;
            			home();
            		}
            	}
        		else {


                // A turn takes two taps. The first is judged by testClick, and the second moves
                // on.
                if(pickMode){
                	testClick(x,y);
                	pickMode=false;
                	timerTwo=0;
                }
                else{
                		pickMode=true;
	    		        // With endG 5, the game ends on the result tap of the fifth turn.
	    		        counter++;
	    		        timerTwo=15;
	    		        
	    		        // Game over: adds this game's correct answers (score/10) and endG turns to
	    		        // the stored totals, then computes the overall percentage.
	    		        if(counter>=endG){
	    		        	overOver=true;

	    		        	// Reads columns 1 and 2 of the first row as the stored correct and
	    		        	// attempted counts. They stay "0" when no row exists, and parseInt
	    		        	// throws on a non-numeric value.
	    		        	db2.open();
	    		        	
	    		        	String scoreS="0",turnsS="0";
	    		        	Cursor c =db2.getAllTitles();
	 				    	if (c.moveToFirst())
	 				    	{
	 				    			scoreS= c.getString(1);
	 				    			turnsS= c.getString(2);
	 				    	}
	 				    	c.close();
	 				    	db2.close();
	    		        	
	    		        	int scoreI=0;
	    		        	if(score==0){
	    		        		scoreI=0;
	    		        	}
	    		        	else{
	    		        		// Correct picks this game, since each one scored 10.
	    		        		scoreI=(score/10);
	    		        	}
	    		        	
	    		        	double perD = 0;
	    		        	int turnsI=endG;

	    		        	int correctI=Integer.parseInt(scoreS);
	    		        	int attI=Integer.parseInt(turnsS);
	    		        	
	    		        	scoreI=correctI+scoreI;
	    		        	scoreS=scoreI+"";
	    		        	turnsI=turnsI+attI;
	    		        	turnsS=turnsI+"";



	    		        	// Example: stored 12 correct of 20, and score 30 this game, gives 15
	    		        	// of 25, so 0.6 and per 60.
	    		        	if(scoreI==0){
	    		        		perD=0;
	    		        	}
	    		        	else{
	    		        		perD=(double)scoreI/turnsI;
	    		        	}
	    		        	per=(int)(perD*100);

	    		        	// Writes the new totals, updating row 1 when a row exists or inserting
	    		        	// the first row otherwise.
	    		        	db2.open();
		    		        Cursor cc =db2.getAllTitles();
						    if (cc.moveToFirst())
						    {
						    	db2.updateTitle(1, scoreS, turnsS, "Wrox");
						    }
						    else{
						    	db2.insertTitle(scoreS, turnsS, "Wrox");
						    }
						    cc.close();
						    db2.close();    			    		        	
	    		        	
	    		            ((act1Kid) getContext()).setTitle("Game Over |  Score: " + score+" out of "+(counter*10));
		    		        
		    		        
	    		        }
	    		        else{
	    		        	
	    		            ((act1Kid) getContext()).setTitle("Turns: " + (counter+1) + " |  Score: " + score+" out of "+(counter*10));
	    		            // Next turn: new numbers first, then images and reset turn state.
	    		            getRandoms();
	    		            setImages();
	    		        }
	    		        
            	}
                }}//end else game
            	}
            // Consumes every event, so later events of the same gesture, including ACTION_UP,
            // reach this view.
            return true;
	}
	
	/**
	 * Casts the context to act1Kid, so the view must be hosted by that activity.
	 */
	public void home(){
		((act1Kid) getContext()).finish();
	}
	
	public void doLose(){
			((act1Kid) getContext()).finish();
			
	}
	
	/**
	 * Shows the interstitial over the hosting act1Kid activity.
	 */
	public void showPageAd(){
		showInterstitial((act1Kid) getContext());
	}
   
//----------------------------full screen ad code ---------------------
	static String MYAPID = "YOUR_APID";

	/**
	 * Static, so it is shared by all instances and created only once.
	 */
	private static MMAdView interAdView = null; // Ad
	
		
		/**
		 * Shows an interstitial ad on the given Activity, creating the ad view
		 * on first use.
		 */
				
		public static void showInterstitial(Activity launchInterstitialFrom)
		{
			// A null activity means no ad is requested.
			if (launchInterstitialFrom == null)
				return;

			// Built on the first call with a full-screen transition and the metadata map. Later
			// calls reuse the same view and only request another ad.
			if (interAdView == null)
			{
				
				interAdView = new MMAdView(launchInterstitialFrom, MYAPID, "MMFullScreenAdTransition", true, createMetaData());
		        interAdView.setId(1897808291);
			}
			
			// Show the Interstitial
			interAdView.callForAd();
			
		}

		/**
		 * Used to set the metadata values that suggest the best ad to show.
		 */
		
		private static Hashtable<String, String> createMetaData()
		{
			// Builds a new map of fixed entries on each call. It is read only when the ad view is
			// first created.
			Hashtable<String, String> metaDataMap = new Hashtable<String, String>();
			metaDataMap.put("age", "45");
			metaDataMap.put("gender", "female");
			metaDataMap.put("zip", "21224");
			metaDataMap.put("marital", "single");
			metaDataMap.put("orientation", "straight");
			metaDataMap.put("ethnicity", "hispanic");
			metaDataMap.put("income", "50000");
			return metaDataMap;
		}
    
}
