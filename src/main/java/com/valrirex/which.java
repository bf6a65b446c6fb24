/*
 * Runs a quiz on a SurfaceView: four tiles are drawn, three copies of goodImg and one badImg in
 * the slot picked by rnd2, and tapping that slot scores 10 points. The constructor sets up the
 * first round with getRandoms then setImages, and starts a GameLoopThread each time the surface is
 * created. onDraw renders one of three screens chosen by the flags start and overOver, and
 * onTouchEvent moves between them. Within play, pickMode alternates between waiting for an answer
 * and showing the result, and counter counts rounds up to endG. When a game ends, the stored
 * totals in DBAdapter are read, added to and written back, giving the overall percentage shown on
 * the final screen.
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

import com.millennialmedia.android.MMAdView;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Screens are picked by two flags: start is true on the mode-select screen, overOver is true on
 * the game-over screen, and play runs while both are false. Touch handling and drawing both read
 * and write the same fields (rnd, rnd2, green, red, spotText, timerCount), so a change to one
 * screen's state usually has to be mirrored in the other method.
 */
public class which extends SurfaceView
{
    
    /********************  AD STUFF *********************/
    private static MMAdView interAdView = null;
    /**
     * Placement id handed to the MMAdView constructor when the shared ad view is first built.
     */
    static String MYAPID = "YOUR_MM_APID";
    /********************  AD STUFF END**************************/
    Paint paint;
    /**
     * Overall percentage of correct answers across every stored game, set at game end. It holds a
     * whole number inside a double, so a value of 63 is drawn as "63.0%".
     */
    double per;
    private GameLoopThread gameLoopThread;
    private SurfaceHolder holder;
    /**
     * but3 and but4 are the play-again and home buttons on the game-over screen. Like but1 and
     * but2 on the start screen, they are drawn at x = wit/2 - 150, at y 10 and y 100. onTouchEvent
     * tests matching 300 by 50 boxes at those spots.
     */
    Bitmap but3, but4;
    Bitmap but1;
    Bitmap but2;
    MediaPlayer mp;
    Display display;
    /**
     * Raw, unscaled picture pair for the current round. An odd rnd fills slots 0 and 1 and an even
     * rnd fills slots 2 and 3; the other pair keeps whatever it held before. All four start as the
     * blank drawable.
     */
    Bitmap[] img = new Bitmap[4];
    /**
     * rnd is the picture number that selects the resource pair in setImages. rnd2 is the slot of
     * badImg, from 1 to 4: 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right.
     */
    int rnd,rnd2;
    ArrayList<Integer> whichBit = new ArrayList<Integer>();
    /**
     * Scaled tiles built by setUpImages at hh by ww. onDraw places them and reads their size for
     * layout.
     */
    Bitmap badImg;
    Bitmap goodImg;
    private int x=0, y=0;
    String testText = " ", spotText2 = "";
    /**
     * imgW and imgH start at 150 by 195 so testClick has a hit box before the first play frame.
     * After that, onDraw copies goodImg's real size into them every frame.
     */
    int snowY = 0, sX = 200, sY = 200, imgW = 150, imgH = 195;
    /**
     * Target tile height and width, computed by fixImages from the current view size and
     * orientation.
     */
    int hh=0, ww=0;
    /**
     * oren is the orientation on the current frame, and startOr is the orientation on the first
     * play frame. tempWit and tempHit hold the view size in that starting orientation. diff is the
     * gap between the display-metrics size and the view size, which orenThings uses when it swaps
     * dimensions.
     */
    int oren = 0, startOr = 0, tempWit = 0, tempHit = 0, diff = 0, diffH =0, diffW = 0;
    /**
     * witSet is set once the real view size has been read on the first play frame, so that block
     * runs a single time per view.
     */
    boolean witSet = false, overOver = false, start = true;
    /**
     * Rounds per game. onTouchEvent ends the game once counter reaches this value, and the
     * final-screen text assumes a maximum of endG * 10 = 50 points.
     */
    int endG = 5;
    act1 act = new act1();
    /**
     * spot and spot2 are the x positions of the left and right tile columns, recomputed each
     * frame. counter is the number of finished rounds in this game.
     */
    int wit = 0, hit = 0, spot = 0, spot2 = 0, counter=0, count2 = 7;
    boolean music = true;
    /**
     * green and red hold a slot number from 1 to 4 to outline, or 0 for none. After an answer,
     * green marks rnd2, the correct slot. red marks a wrongly tapped slot and therefore never
     * equals green.
     */
    int count =1, snowWidth = 0, green = 0, red = 0,score=0;
    int xSpeed = 6, scrWidth=0;
    /**
     * Status line drawn in red during play. It shows the score, the countdown or the prompt to
     * continue.
     */
    String spotText = "Click... ";
    /**
     * pickMode is true while an answer is awaited and false while the result is shown. timer
     * selects the countdown mode chosen on the start screen.
     */
    boolean pickMode = true,timer=false, oreni=false;
    /**
     * Last orientation handled by onDraw. Because it starts at 0, the first play frame always runs
     * the layout and scaling pass.
     */
    int tempOren=0;
    /**
     * Recently shown picture numbers, which getRandoms checks so that a picture is not chosen
     * again while its number is still listed.
     */
    ArrayList<Integer> repeat = new ArrayList<Integer>();
    /**
     * Store for totals across games. It is opened and closed around each read and write at game
     * end.
     */
    DBAdapter db2 = new DBAdapter(getContext());
    
    /**
     * Instance field initializers, including dm and db2, run after super() and before the rest of
     * this body even though dm is declared further down. That is why dm is already set when the
     * screen size is read here.
     */
    public which(Context context)
    {
        super(context);
        paint = new Paint();
        img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blank);
        img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blank);
        img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blank);
        img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.blank);
        but3 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.play_but);
        but4 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.home_but);
        but1 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.timer_but);
        but2 = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.no_timer_but);
        // These are the full display-metrics size, used only until the first play frame replaces
        // hit and wit with the view's own size. diffH and diffW keep the metrics so that diff can
        // be derived then.
        hit = dm.heightPixels;
        wit = dm.widthPixels;
        diffH = dm.heightPixels;
        diffW = dm.widthPixels;
        
        // getRandoms must run before setImages, because setImages loads pictures by rnd and
        // setUpImages picks the slot pair by rnd's parity.
        getRandoms();
        setImages();
        snowaYY = hit - 150;
        // The thread is only constructed here. surfaceCreated starts it once there is a surface to
        // draw on.
        gameLoopThread = new GameLoopThread(this);
        holder = getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {
            
            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stopping the loop comes first so the thread can leave its loop. join is retried
                // after each interruption, so this returns only once the thread has ended and no
                // longer draws to the surface. A fresh thread then waits for the next surface.
                boolean retry = true;
                gameLoopThread.setRunning(false);
                while (retry) {
                try {
                                gameLoopThread.join();
                                retry = false;
                        } catch (InterruptedException e) {
                        }
                }
                gameLoopThread = new GameLoopThread(which.this);
            }
            
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Starts the waiting thread once the surface exists to draw on.
                gameLoopThread.setRunning(true);
                // A Java Thread can be started only once, which is why surfaceDestroyed replaces
                // gameLoopThread with a fresh, unstarted one for the next surface.
                gameLoopThread.start();
            }
            
            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                       int height) 
            {
            }
        });
    }
    
    ArrayList<Integer> snowaX = new ArrayList<Integer>();
    ArrayList<Integer> snowaY = new ArrayList<Integer>();
    int snowaYY = 0;
    ArrayList<Bitmap> snowaBit = new ArrayList<Bitmap>();
    
    /**
     * Screen metrics from the resources. Being a field initializer, this has a value before the
     * constructor body reads heightPixels and widthPixels.
     */
    DisplayMetrics dm = getResources().getDisplayMetrics();
    
    /**
     * Draws the whole frame from shared state. A black background is followed by one of three
     * branches: the start screen, the game-over screen or a play round. During play it also
     * advances the countdown, so the countdown progresses once per drawn frame.
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        paint.setAntiAlias(false);
        canvas.drawColor(Color.BLACK);
        
        if(start)
        {
            // timerCount rises once per frame, so the mode buttons appear only from the 16th frame
            // on. onTouchEvent uses the same timerCount > 15 test, so the buttons cannot be tapped
            // before they are drawn.
            timerCount++;
            if(timerCount > 15)
            {
            paint.setTextSize(20);
            paint.setColor(Color.GREEN);
            canvas.drawBitmap(but1, wit/2 - 150, 10 ,null);
            canvas.drawBitmap(but2, wit/2 - 150, 100 ,null);
            }
        }
        else if(overOver)
        {               
            canvas.drawBitmap(but3, wit/2 - 150, 10 ,null);
            canvas.drawBitmap(but4, wit/2 - 150, 100 ,null);
            paint.setTextSize(20);
            paint.setColor(Color.WHITE);
            
            // This is the percentage of the 50 possible points. For example, a score of 30 gives
            // 30 / 50.0 = 0.6, times 100 is 60, shown as "60%" after the cast to int.
            double fscore;
            if(score == 0)
                fscore = 0;
            else
               fscore = score / 50.0;
            fscore *= 100;
            
            canvas.drawText("FINAL SCORE: " + score
                            + " out of 50" + " | " + (int)fscore + "%", wit/2 - 150 
                            , 200, paint);
            // per comes from the stored totals across all games, not from this game alone.
            canvas.drawText("OVERALL PERCENTAGE: "+ per + "%", wit/2 - 150 
                            , 300, paint);
            
        }
        else
        {
            
            // Runs on the first play frame only. It replaces the display-metrics size with the
            // view's real size, which can be smaller, for example when screen space is taken by
            // the status bar.
            if(!witSet)
            {
                hit = getHeight();
                wit = getWidth();
                // diff records how much smaller the view is than the display. For example, a
                // metrics height of 800 and a view height of 762 give diff = 38. If the widths
                // also differ, the width difference overwrites it, so diff holds the last
                // dimension that differed.
                if(diffH == hit)
                    diffH = hit;
                else
                    diff = diffH - hit;
                
                if(diffW == wit)
                    diffW = wit;
                else
                    diff = diffW - wit;
                // The size in the starting orientation is kept so that orenThings can restore it,
                // or swap it, after a rotation.
                tempWit = wit;
                tempHit = hit;
                witSet = true;
            }
            // Configuration orientation is 1 for portrait and 2 for landscape, which are the
            // values orenThings and fixImages test.
            oren =  getResources().getConfiguration().orientation;
            if(startOr == 0)
                startOr = oren;
            
            // Layout is redone only when the orientation changes from the last handled one, or on
            // the first frame. Rescaling the bitmaps on every frame would rebuild both tiles each
            // time.
            if(oren != tempOren)
            {
                tempOren = oren;
                orenThings();
                fixImages(oren);
            }
            
            
            // The columns sit either side of the centre with a 20-pixel gap between them. For
            // example, with wit 480 and tiles 230 wide, spot = 240 - 240 = 0 and spot2 = 250, so
            // the right tile ends at 480.
            spot2 = wit/2 + 10;
            spot = wit/2 - (goodImg.getWidth() + 10);
            
            // Each outline is a rectangle 5 pixels larger than the tile on every side, drawn
            // before the tiles so that only the border shows. The top row spans y 5 to imgH+15
            // around tiles at y 10, and the bottom row spans imgH+15 to 2*imgH+25 around tiles at
            // y imgH+20.
            if(green == 2){paint.setColor(Color.GREEN); canvas.drawRect(spot2-5, 5, spot2+imgW+5, imgH+15, paint);}
            if(red == 2){paint.setColor(Color.RED); canvas.drawRect(spot2-5, 5, spot2+imgW+5, imgH+15, paint);}
            
            if(green == 1){paint.setColor(Color.GREEN); canvas.drawRect(spot-5, 5, spot+imgW+5, imgH+15, paint);}
            if(red == 1){paint.setColor(Color.RED); canvas.drawRect(spot-5, 5, spot+imgW+5, imgH+15, paint);}
            
            if(green == 3){paint.setColor(Color.GREEN); canvas.drawRect(spot-5, imgH+15, spot+imgW+5, imgH+imgH+25, paint);}
            if(red == 3){paint.setColor(Color.RED); canvas.drawRect(spot-5, imgH+15, spot+imgW+5, imgH+imgH+25, paint);}
            
            if(green == 4){paint.setColor(Color.GREEN); canvas.drawRect(spot2-5, imgH+15, spot2+imgW+5, imgH+imgH+25, paint);}
            if(red == 4){paint.setColor(Color.RED); canvas.drawRect(spot2-5, imgH+15, spot2+imgW+5, imgH+imgH+25, paint);}
            
            
            // In countdown mode, timerTwo drops by one every 15th frame, so a round lasts 15 such
            // steps from its start value of 15. The speed in real time depends on how often frames
            // are drawn.
            if(timer)
            {    
                if(pickMode)
                {
                    
                    timerCount++;
                    // The test is on the running frame count, so the first decrement after a round
                    // starts can come sooner than 15 frames.
                    if(timerCount%15 == 0)
                    {
                        timerTwo--;
                        spotText = " TIMER: "+ timerTwo;
                        if(timerTwo < 1)
                        {
                        // time ran out: count as a miss
                        testClick(-500,-500);
                        pickMode = false;
                        }
                        
                    }
                    
                    
                }
                else
                {
                    // While the result is shown the countdown is held at zero, and onTouchEvent
                    // sets it back to 15 when the next round starts.
                    timerTwo = 0;
                    spotText = " Click Screen to Continue....";
                }
                
            }
            
            
            // rnd2 decides which of the four slots gets badImg; the other three get goodImg. imgH
            // and imgW are refreshed from goodImg so that testClick's hit boxes match the size
            // actually drawn.
            if(rnd2 == 1)
            {
                canvas.drawBitmap(badImg,  spot, 10 ,null);
                canvas.drawBitmap(goodImg,  spot2, 10, null);
                canvas.drawBitmap(goodImg,  spot, goodImg.getHeight() + 20, null);
                canvas.drawBitmap(goodImg,  spot2, goodImg.getHeight() + 20, null);
                imgH = goodImg.getHeight();
                imgW = goodImg.getWidth();
            }
            if(rnd2 == 2)
            {
                canvas.drawBitmap(goodImg,  spot, 10, null);
                canvas.drawBitmap(badImg,  spot2, 10 ,null);
                canvas.drawBitmap(goodImg,  spot, goodImg.getHeight() + 20, null);
                canvas.drawBitmap(goodImg,  spot2, goodImg.getHeight() + 20, null);
                imgH = goodImg.getHeight();
                imgW = goodImg.getWidth();
            }
            if(rnd2 == 3)
            {
                canvas.drawBitmap(goodImg,  spot, 10, null);
                canvas.drawBitmap(goodImg,  spot2, 10 ,null);
                canvas.drawBitmap(badImg,  spot, goodImg.getHeight() + 20, null);
                canvas.drawBitmap(goodImg,  spot2, goodImg.getHeight() + 20, null);
                imgH = goodImg.getHeight();
                imgW = goodImg.getWidth();
            }
            if(rnd2 == 4)
            {
                canvas.drawBitmap(goodImg,  spot, 10, null);
                canvas.drawBitmap(goodImg,  spot2, 10 ,null);
                canvas.drawBitmap(goodImg,  spot, goodImg.getHeight() + 20, null);
                canvas.drawBitmap(badImg,  spot2, goodImg.getHeight() + 20, null);
                imgH = goodImg.getHeight();
                imgW = goodImg.getWidth();
            }
            
            paint.setColor(Color.RED);
            paint.setTextSize(20);
            // In landscape the status text goes at a fixed height. In portrait it goes just below
            // the two tile rows, at 2 * tile height + 40.
            if(oren == 2)
                canvas.drawText(spotText, 10, 100, paint);
            else
                canvas.drawText(spotText, 10, goodImg.getHeight()* 2 + 40, paint);
            
            paint.setColor(Color.WHITE);
            paint.setTextSize(15);
            if(oren == 2)
                canvas.drawText(spotText2, 10, 155, paint);
            else
            {
                canvas.drawText(spotText2, 10, goodImg.getHeight()* 2 + 60, paint);
                canvas.drawText("If images appear blurry turn to landscape",10,goodImg.getHeight()* 2 + 80,paint);
            }
            
        }
    }
    
    /**
     * Scores one tap. It always sets green to rnd2 so that the correct slot is outlined, then
     * checks which of four hit boxes holds the tap. The box equal to rnd2 adds 10 points; any
     * other box sets red to that slot. A tap outside all boxes, such as (-500, -500) from a
     * timeout, only shows the answer and leaves the score and text unchanged. The "out of" figure
     * is (counter + 1) * 10, so the third round, with counter 2, reads "out of 30".
     */
    public void testClick(int xx, int yy)
    {
            
            if(rnd2 == 1)
                green = 1;
            if(rnd2 == 2)
                green = 2;
            if(rnd2 == 3)
                green = 3;
            if(rnd2 == 4)
                green = 4;
            
            // The bounds are strict, so a tap exactly on an edge misses. The boxes do not overlap:
            // the columns are split by the gap between spot + imgW and spot2, and the rows split
            // at imgH + 10. A tap therefore matches at most one box. The top box covers y 10 to
            // imgH+10.
            if(xx > spot && xx < spot +imgW && yy > 10 && yy < imgH+10)
            {
                if(rnd2 == 1)
                {score+=10;spotText = "Correct - Score: " + score + " out of " + (counter + 1)*10;spotText2 = "click anywhere to continue";
                }
                else
                {spotText = "Wrong - Score: " + score + " out of " + (counter + 1)*10;spotText2 = "click anywhere to continue";red = 1;}
            }
            if(xx > spot2 && xx < spot2 +imgW && yy > 10 && yy < imgH+10)
            {
                if(rnd2 == 2)
                {score+=10;spotText = "Correct  - Score: " + score + " out of " + (counter + 1)*10;spotText2 = "click anywhere to continue";
                }
                else
                {spotText = "Wrong - Score: " + score + " out of " + (counter + 1)*10;spotText2 = "click anywhere to continue";red = 2;}
            }
            // The bottom-row box starts at imgH+10, so the 10-pixel gap above the drawn bottom
            // tile counts as part of it. The box ends at 2*imgH+20.
            if(xx > spot && xx < spot + imgW && yy > imgH+10 && yy < imgH + imgH + 20)
            {
                if(rnd2 == 3)
                {score+=10;spotText = "Correct - Score: " + score + " out of " + (counter + 1)*10;spotText2 = "click anywhere to continue";
                }
                else
                {spotText = "Wrong - Score: " + score + " out of " + (counter + 1)*10;spotText2 = "click anywhere to continue";red = 3;}
            }
            if(xx > spot2 && xx < spot2 + imgW && yy > imgH+10 && yy < imgH + imgH + 20)
            {
                if(rnd2 == 4)
                {score+=10;spotText = "Correct - Score: " + score + " out of " + (counter + 1)*10;spotText2 = "click anywhere to continue";
                }
                else
                {spotText = "Wrong - Score: " + score + " out of " + (counter + 1)*10;spotText2 = "click anywhere to continue";red = 4;}
            }
    }
    
    
    /**
     * Chooses the next round's picture number and badImg slot. The first draw is from 1 to 122. If
     * the number is already in repeat, it is redrawn from 1 to 85 and the scan restarts from index
     * 0 by setting i to -1, which the loop then increments. The method therefore returns only with
     * a number not in the list, and that number is then recorded.
     */
    public void getRandoms()
    {
        rnd = (int)(Math.random() * 122) + 1;
        
        // Once the history holds more than 80 entries, indices 60 down to 3 are removed. Removing
        // from the top down keeps the lower indices stable. The result is the first three entries
        // plus everything after old index 60, so 81 entries shrink to 23.
        if(repeat.size() > 80)
        for(int p = 60;p > 2;p--)
        repeat.remove(p);
        
        // re-roll if this picture was already shown
        for(int i = 0;i < repeat.size();i++)
        {
            if(repeat.get(i) == rnd)
            {   rnd = (int)(Math.random() * 85) + 1;i = -1;}
        }
        repeat.add(rnd);
        // Slot of badImg for the round, uniformly from 1 to 4.
        rnd2 = (int)(Math.random() * 4) + 1;
    }
    
    /**
     * Scales bMap to exactly newWidth by newHeight; note that the height comes first in the
     * arguments. Each axis is scaled separately, so the aspect ratio is not kept. For example, a
     * 300 by 390 source scaled to 230 by 299 uses about 0.767 on both axes. Passing false to
     * createBitmap skips bilinear filtering.
     */
    public Bitmap getResizedBitmap(int newHeight, int newWidth, Bitmap bMap) {
		int width = bMap.getWidth();
		int height = bMap.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap resizedBitmap = Bitmap.createBitmap(bMap, 0, 0, width, height, matrix, false);
		return resizedBitmap;
	}
    
    /**
     * Works out the view size for the current orientation from the size recorded in the starting
     * one. In the same orientation the stored size is restored. Otherwise width and height swap
     * and diff moves from one axis to the other. For example, starting in portrait at 480 by 762
     * with diff 38, landscape gives wit = 762 + 38 = 800 and hit = 480 - 38 = 442.
     */
    public void orenThings()
    {
        if(startOr == 1)
        {
            if(oren == 1)
            {
                wit = tempWit;hit = tempHit;
            }
            else
            {
                wit = tempHit + diff;
                hit = tempWit - diff;
            }
        }
        else
        {
            if(oren == 1)
            {wit = tempHit + diff;hit = tempWit - diff;}
            else
            {wit = tempWit;hit = tempHit;}
        }
    }
    
    /**
     * Sets the tile size so that two rows or two columns fit, at a 10:13 width-to-height ratio.
     * Landscape divides the height: hit 442 gives hh = 201 and ww = 154. Portrait divides the
     * width: wit 480 gives ww = 230 and hh = 299. The 40 leaves the top, middle and bottom
     * margins, and the 20 matches the gap between columns. This version only computes the size;
     * setImages does the scaling afterwards.
     */
    public void fixImages()
    {
        hh=0;ww=0;
        if(oren == 2)
        {hh=(hit-40)/2;ww=(int)(hh/1.3);}
        else
        {ww= (wit-20)/2; hh = (int) (ww * 1.3);}
    }
    
    /**
     * Called from onDraw after a rotation. It computes the same size as fixImages(), stores diff
     * as text in testText, and also rescales the current pair at once through setUpImages.
     */
    public void fixImages(int or)
    {
        hh=0;ww=0;
        if(oren == 2)
        {hh=(hit-40)/2;ww=(int)(hh/1.3);testText = " " + diff;}
        else
        {ww= (wit-20)/2; hh = (int) (ww * 1.3);testText = " " + diff;}
        setUpImages();
    }
    
    /**
     * Rebuilds goodImg and badImg at hh by ww from the raw pair that matches rnd's parity. Slot 0
     * or 2 becomes goodImg and slot 1 or 3 becomes badImg. fixImages has to run first, or the
     * tiles are scaled to a stale size.
     */
    public void setUpImages()
    {
        // odd picture numbers are loaded into img[0..1], even ones into img[2..3]
        if(rnd%2 == 1)
        {
            
            goodImg = getResizedBitmap(hh, ww, img[0]);
            badImg = getResizedBitmap(hh, ww, img[1]);
        }
        else
        {
            goodImg = getResizedBitmap(hh, ww, img[2]);
            badImg = getResizedBitmap(hh, ww, img[3]);
        }
    }
    
    
    /**
     * Starts a round. It clears the previous result's outlines and prompt, re-enables answering,
     * computes the tile size, loads the resource pair for rnd into the raw slots and scales it.
     * getRandoms has to be called first so that rnd and rnd2 belong to the new round.
     */
    public void setImages()
    {
        spotText2 = "";
        green = 0;red = 0;
        pickMode = true;
        
        fixImages();
        
        spotText = " Score: " + score;
        
        // Each case loads two drawables for one picture number. Odd numbers write img[0] and
        // img[1], and even numbers write img[2] and img[3], which matches the parity test in
        // setUpImages.
        switch(rnd)
        {
            case 1: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a1_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a1);
                    break;
            case 2: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a2_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a2);
                    break;
            case 3: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a3_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a3);
                    break;
            case 4: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a4_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a4);
                    break;
            case 5: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a5_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a5);
                    break;
            case 6: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a6_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a6);
                    break;
            case 7: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a7_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a7);
                    break;
            case 8: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a8_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a8);
                    break;
            case 9: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a9_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a9);
                    break;
            case 10: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a10_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a10);
                    break;
            case 11: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a11_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a11);
                    break;
            case 12: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a12_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a12);
                    break;
            case 13: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a13_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a13);
                    break;
            case 14: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a14_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a14);
                    break;
            case 15: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a15_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a15);
                    break;
            case 16: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a16_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a16);
                    break;
            case 17: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a17_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a17);
                    break;
            case 18: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a18_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a18);
                    break;
            case 19: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a19_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a19);
                    break;
            case 20: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a20_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a20);
                    break;
            case 21: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a21_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a21);
                    break;
            case 22: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a22_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a22);
                    break;
            case 23: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a23_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a23);
                    break;
            case 24: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a24_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a24);
                    break;
            case 25: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a25_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a25);
                    break;
            case 26: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a26_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a26);
                    break;
            case 27: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a27_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a27);
                    break;
            case 28: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a28_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a28);
                    break;
            case 29: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a29_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a29);
                    break;
            case 30: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a30_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a30);
                    break;
            case 31: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a31_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a31);
                    break;
            case 32: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a32_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a32);
                    break;
            case 33: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a33_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a33);
                    break;
            case 34: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a34_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a34);
                    break;
            case 35: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a35_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a35);
                    break;
            case 36: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a36_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a36);
                    break;
            case 37: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a37_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a37);
                    break;
            case 38: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a38_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a38);
                    break;
            case 39: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a39_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a39);
                    break;
            case 40: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a40_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a40);
                    break;
            case 41: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a41_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a41);
                    break;
            case 42: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a42_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a42);
                    break;
            case 43: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a43_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a43);
                    break;
            case 44: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a44_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a44);
                    break;
            case 45: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a45_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a45);
                    break;
            case 46: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a46_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a46);
                    break;
            case 47: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a47_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a47);
                    break;
            case 48: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a48_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a48);
                    break;
            case 49: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a49_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a49);
                    break;
            case 50: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a50_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a50);
                    break;
            case 51: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a51_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a51);
                    break;
            case 52: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a52_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a52);
                    break;
            case 53: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a53_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a53);
                    break;
            case 54: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a54_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a54);
                    break;
            case 55: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a55_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a55);
                    break;
            case 56: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a56_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a56);
                    break;
            case 57: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a57_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a57);
                    break;
            case 58: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a58_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a58);
                    break;
            case 59: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a59_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a59);
                    break;
            case 60: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a60_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a60);
                    break;
            case 61: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a61_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a61);
                    break;
            case 62: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a62_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a62);
                    break;
            case 63: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a63_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a63);
                    break;
            case 64: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a64_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a64);
                    break;
            case 65: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a65_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a65);
                    break;
            case 66: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a66_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a66);
                    break;
            case 67: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a67_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a67);
                    break;
            case 68: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a68_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a68);
                    break;
            case 69: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a69_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a69);
                    break;
            case 70: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a70_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a70);
                    break;
            case 71: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a71_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a71);
                    break;
            case 72: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a72_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a72);
                    break;
            case 73: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a73_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a73);
                    break;
            case 74: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a74_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a74);
                    break;
            case 75: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a75_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a75);
                    break;
            case 76: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a76_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a76);
                    break;
            case 77: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a77_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a77);
                    break;
            case 78: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a78_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a78);
                    break;
            case 79: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a79_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a79);
                    break;
            case 80: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a80_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a80);
                    break;
            case 81: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a81_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a81);
                    break;
            case 82: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a82_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a82);
                    break;
            case 83: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a83_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a83);
                    break;
            case 84: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a84_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a84);
                    break;
            case 85: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a85_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a85);
                    break;
            case 86: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a86_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a86);
                    break;
            case 87: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a87_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a87);
                    break;
            case 88: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a88_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a88);
                    break;
            case 89: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a89_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a89);
                    break;
            case 90: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a90_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a90);
                    break;
            case 91: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a91_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a91);
                    break;
            case 92: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a92_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a92);
                    break;
            case 93: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a93_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a93);
                    break;
            case 94: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a94_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a94);
                    break;
            case 95: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a95_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a95);
                    break;
            case 96: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a96_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a96);
                    break;
            case 97: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a97_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a97);
                    break;
            case 98: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a98_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a98);
                    break;
            case 99: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a99_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a99);
                    break;
            case 100: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a100_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a100);
                    break;
            case 101: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a101_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a101);
                    break;
            case 102: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a102_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a102);
                    break;
            case 103: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a103_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a103);
                    break;
            case 104: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a104_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a104);
                    break;
            case 105: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a105_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a105);
                    break;
            case 106: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a106_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a106);
                    break;
            case 107: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a107_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a107);
                    break;
            case 108: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a108_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a108);
                    break;
            case 109: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a109_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a109);
                    break;
            case 110: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a110_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a110);
                    break;
            case 111: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a111_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a111);
                    break;
            case 112: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a112_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a112);
                    break;
            case 113: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a113_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a113);
                    break;
            case 114: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a114_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a114);
                    break;
            case 115: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a115_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a115);
                    break;
            case 116: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a116_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a116);
                    break;
            case 117: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a117_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a117);
                    break;
            case 118: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a118_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a118);
                    break;
            case 119: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a119_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a119);
                    break;
            case 120: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a120_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a120);
                    break;
            case 121: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a121_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a121);
                    break;
            case 122: img[2] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a122_bad);
                    img[3] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a122);
                    break;
            case 123: img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a123_bad);
                    img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a123);
                    break;
            // Any rnd outside 1 to 123 falls back to the first pair in slots 0 and 1. Because an
            // even out-of-range value makes setUpImages read slots 2 and 3, the tiles shown would
            // then come from whatever those slots last held.
            default:
            img[0] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a1_bad);
            img[1] = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.a1);
                    break;
        }
        // Scaling has to follow the decode, because setUpImages reads the raw slots just filled.
        setUpImages();
    }
    
    
    public void speedAndStuff()
    {
    }
    
    /**
     * Clears the per-game counters for a new game. timerCount goes back to 0, so the start screen
     * again hides its buttons for 16 frames. The round fields are reset later by setImages when
     * the next round begins.
     */
    public void resetValues()
    {  
        counter = 0;
        score = 0;
        timerCount = 0;
    }
    
    /**
     * timerCount serves both the start-screen delay and the countdown cadence. timerTwo is the
     * number of countdown steps left in a timed round.
     */
    int timerCount = 0, timerTwo = 0;
    /**
     * Only ACTION_UP does anything, so a tap acts when the finger lifts. Returning true consumes
     * the event, so Android keeps delivering the rest of the gesture, including the ACTION_UP.
     */
    @Override
    public boolean onTouchEvent(MotionEvent me) 
        {    
            int action = me.getAction();
            this.x = (int) me.getX();
            this.y = (int) me.getY();
    
            if(action == MotionEvent.ACTION_UP)
            {
                if(start)
                {
                    if(timerCount > 15)
                    {
                    // The top button box, x within 150 of the centre and y 10 to 60, starts timed
                    // mode with 15 countdown steps. The bottom box, at y 100 to 150, starts
                    // untimed mode. Either way a fresh picture and slot are chosen for the first
                    // round.
                    if(x > wit/2 - 150 && y > 10 && x < wit/2 + 150 && y < 60)
                    {timer = true;start = false;timerTwo = 15;
                    ((act1)getContext()).setTitle("Turns: " + (counter + 1) + " |  Score: " + score + " out of " + (counter*10));
                    getRandoms();setImages();}
                    if(x > wit/2 - 150 && y > 100 && x < wit/2 + 150 && y < 150)
                    {timer= false;start = false;
                    ((act1)getContext()).setTitle("Turns: " + (counter + 1) + " |  Score: " + score + " out of " + (counter*10));
                    getRandoms();setImages();}
                    
                    }
                }
                else if(overOver)
                {
                    // Play again returns to the start screen with counters cleared. Home finishes
                    // the hosting activity.
                    if(x > wit/2 - 150 && y > 10 && x < wit/2 + 150 && y < 60)
                    {start = true;overOver = false;
                        resetValues();}
                    if(x > wit/2 - 150 && y > 100 && x < wit/2 + 150 && y < 150)
                    {overOver = false;start = true;
                    home();}
                }
                else
                {
                    
                    // Taps alternate: the first one answers and shows the result, and the next one
                    // advances. Zeroing timerTwo stops a timed round from also timing out after
                    // the answer.
                    if(pickMode)
                    {
                        testClick(x, y);
                        pickMode = false;
                        timerTwo = 0;
                    }
                    else
                    {
                        // counter counts finished rounds. With endG at 5, the fifth continue tap
                        // ends the game instead of dealing a sixth round.
                        pickMode = true;counter++;
                        timerTwo = 15;
                        if(counter >= endG)
                        {
                            // The game-over branch reads the stored totals, adds this game's
                            // correct answers and turns, computes per, and writes the totals back.
                            overOver = true;
                            
                            // add this game's result to the stored totals
                            db2.open();
                            // Only the first row is used: column 1 is the total correct answers
                            // and column 2 the total turns. If there are no rows, both start at
                            // "0".
                            Cursor c = db2.getAllTitles();
                            String scoreS, turnsS;
                            if (c.moveToFirst()) 
                            {
                                scoreS = c.getString(1);
                                turnsS = c.getString(2);
                            }
                            else
                            {scoreS = "0";turnsS = "0";}
                            c.close();
                            db2.close();
                            
                            // Each correct answer is worth 10 points, so score / 10 is this game's
                            // count of correct answers. The game's endG turns are added to the
                            // stored turns.
                            int scoreI, turnsI;
                            if(score == 0)
                                scoreI = 0;
                            else
                                scoreI = score / 10;
                            // Every game counts as exactly endG turns, whether rounds were
                            // answered, missed or timed out.
                            turnsI = endG;
                            int correctI = Integer.parseInt(scoreS);
                            int attI = Integer.parseInt(turnsS);
                            scoreI = scoreI + correctI;
                            scoreS = "" + scoreI;
                            turnsI = turnsI + attI;
                            turnsS = "" + turnsI;
                        
                            double perD;
                            // This is the lifetime ratio of correct answers to turns. For example,
                            // stored totals of 20 and 30 plus this game's 3 of 5 give 23 / 35 ≈
                            // 0.657, so per becomes 65 and is shown as "65.0%".
                            if(scoreI == 0)
                                perD = 0;
                            else
                                perD = (double) scoreI / (double) turnsI;
                            per = (int) (perD * 100);
                            // If a row exists, row id 1 is updated with the new totals; otherwise
                            // the first row is inserted.
                            db2.open();
                                    Cursor cc = db2.getAllTitles();
                                    if(cc.moveToFirst())
                                 db2.updateTitle(1L, scoreS, turnsS, "Wrox");
                                     else
                                 db2.insertTitle(scoreS, turnsS, "Wrox");
                            cc.close();
                            db2.close();
                            ((act1)getContext()).setTitle("Game Over |  Score: " + score + " out of " + (counter*10));
                        }
                        else
                        {((act1)getContext()).setTitle("Turns: " + (counter + 1) + " |  Score: " + score + " out of " + (counter*10));
                            getRandoms();
                            setImages();
                        }
                    }
                }
            }
                         
        return true;
    }
    
    /**
     * Closes the game by finishing the activity hosting this view. The view's context must be an
     * act1, otherwise the cast throws ClassCastException.
     */
    public void home()
    {
        ((act1)getContext()).finish();
    }
    
    
    /**
     * Also finishes the hosting activity, with the same act1 cast.
     */
    public void doLose()
    {
        ((act1)getContext()).finish();
    }
    
    /**
     * Asks for a full-screen ad, using this view's context as the activity.
     */
    public void showPageAd()
    {
        showInterstitial((act1)getContext());
    }
    
    /**
     * Does nothing for a null activity. The shared ad view is built only on the first call, so
     * later calls request an ad through that view even if a different activity is passed.
     */
    public static void showInterstitial(Activity activity) 
    {
        if (activity != null) 
        {
            if (interAdView == null) 
            {
                interAdView = new MMAdView(activity, MYAPID, "MMFullScreenAdTransition", true, createMetaData());
                interAdView.setId(1897808291);
            }
            interAdView.callForAd();
        }
    }
    
    /**
     * Builds a new table of fixed key-value pairs each call. Only the first call's table reaches
     * the ad view, because showInterstitial builds the view just once.
     */
    private static Hashtable<String, String> createMetaData() {
        Hashtable<String, String> map = new Hashtable<String, String>();
        map.put("age", "45");
        map.put("gender", "female");
        map.put("zip", "21224");
        map.put("marital", "single");
        map.put("orientation", "straight");
        map.put("ethnicity", "hispanic");
        map.put("income", "50000");

        return map;
    } 
}
