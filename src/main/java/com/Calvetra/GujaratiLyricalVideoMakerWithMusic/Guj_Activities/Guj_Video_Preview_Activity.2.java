package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import unnamed.BoxTextView;
import unnamed.ColorPalette;

// Preview activity: screen size and state flags, the layout and animation
// fields, and two helpers that add styled caption views to the preview container.
@SuppressLint("WrongConstant")
public class Guj_Video_Preview_Activity extends Activity  {

    /**
     * Filled by addText and addButton according to the current position index.
     */
    public Animation crossCome1Anim, crossCome2Anim, crossCome3Anim, crossCome4Anim, slideFromTopAnim, slideFromBottomAnim;

    public LinearLayout container;


    public Typeface typeface;

    /**
     * Static, so it is shared by every instance. While it is false, both helpers use
     * defaultPosition instead of currentIndex.
     */
    public static boolean isLoaded;

    public List<Integer> textColors = new ArrayList<>();

    public List<String> fontPaths = new ArrayList<>();

    public int layout = 1;
    public int defaultPosition;

    public File[] files = null;

    /**
     * Static and read by both helpers for scaling. If it is still 0, every scaled size and padding
     * comes out 0.
     */
    public static int screenHeight;

    public static int screenWidth;
    public int textColor;
    /**
     * currentIndex selects one of eight positions, 0 to 7, and n and n+4 are treated alike.
     */
    public int currentIndex,currentIndex2;

    /**
     * Reads entry 6 of both textColors and fontPaths, so each list needs at least seven entries or
     * get throws IndexOutOfBoundsException. The typeface is rebuilt from assets on every call.
     */
    public void addText(String caption, int caption_position) {
        textColor = textColors.get(6);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(6));
        TextView textView;


            // Sizes are scaled from a 1080 px reference width, multiplying before dividing. On 720
            // wide, 15 becomes 10 and 40 becomes 26, since 28800/1080 truncates.
            int padding1 = (screenWidth * 15) / 1080;
            int padding2 = (screenWidth * 40) / 1080;
            textView = new TextView(this);
            textView.setTextSize(Float.parseFloat("15"));
            double d = (double) screenWidth;
            Double.isNaN(d);
            // A 400 x 400 box on a 1080 x 1920 reference. On 720 x 1280 it becomes 266 x 266.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth * 400 / 1080, screenHeight * 400 / 1920);


        // When currentIndex2 is 0, the cross_come1 branch always runs. Otherwise only indexes 1 to
        // 7 match here, and index 0 gets no background from this block. This block sees
        // currentIndex before the isLoaded reset below.
        if(currentIndex2 != 0){
            if(currentIndex == 4){
                AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }else if(currentIndex == 1 || currentIndex == 5){
                AnimationUtils.loadAnimation(this, R.anim.guj_cross_come2);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }else if(currentIndex == 2 || currentIndex == 6){
                AnimationUtils.loadAnimation(this, R.anim.guj_cross_come4);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }else if(currentIndex == 3 || currentIndex == 7){
                AnimationUtils.loadAnimation(this, R.anim.guj_cross_come3);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
        }else {
            AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);
            textView.setBackgroundResource(R.drawable.guj_bg3);
        }
        // While isLoaded is false, every call snaps back to defaultPosition, overriding any index
        // chosen earlier.
        if(!isLoaded) {
            currentIndex = defaultPosition;
        }

        // Modes 1 to 4 pin the container to one corner whatever the index. Mode 5 takes the corner
        // from the index: 0/4 top-left, 1/5 top-right, 2/6 bottom-right, 3/7 bottom-left. Any
        // other alignMode leaves the container gravity as it was.
        if (Guj_AnimationList_Activity.alignMode == 1) {
            if (currentIndex == 0 ||currentIndex == 4){
                container.setGravity(Gravity.LEFT | Gravity.TOP );
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex==1 || currentIndex == 5){
                container.setGravity(Gravity.LEFT | Gravity.TOP );
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex==2 || currentIndex == 6){
                container.setGravity(Gravity.LEFT | Gravity.TOP );
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.LEFT | Gravity.TOP );
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
        }
        else if (Guj_AnimationList_Activity.alignMode ==2) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.RIGHT | Gravity.TOP);
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.RIGHT | Gravity.TOP );
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.RIGHT | Gravity.TOP);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.RIGHT | Gravity.TOP);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
        }
        else if (Guj_AnimationList_Activity.alignMode ==3) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
        }
        else if (Guj_AnimationList_Activity.alignMode ==4) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
        }
        else if (Guj_AnimationList_Activity.alignMode==5) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.LEFT | Gravity.TOP);
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.RIGHT | Gravity.TOP );
                slideFromBottomAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_bot);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                slideFromTopAnim = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.guj_slide_from_top);
                textView.setBackgroundResource(R.drawable.guj_bg3);
            }
        }

        // These margins are raw pixels and are not scaled to the screen.
        layoutParams.setMargins(5, 5, 5, 5);
        textView.setLayoutParams(layoutParams);
        // 17 is Gravity.CENTER, the horizontal centre flag 1 combined with the vertical centre
        // flag 16.
        textView.setGravity(17);
        textView.setTypeface(typeface);
        textView.setTextColor(textColor);
        textView.setText(caption);
        textView.setPadding(padding2, padding2, padding2, padding2);
        // Each call appends another view, and nothing here removes earlier ones.
        container.addView(textView);
    }

    public String captionText;

    /**
     * Reads entry 7 of textColors, fontPaths and ColorPalette.colors, so each needs at least eight
     * entries.
     */
    public void addButton(String caption) {
        textColor = textColors.get(7);
        typeface = Typeface.createFromAsset(getAssets(), fontPaths.get(7));
        int padding1 = (screenWidth * 15) / 1080;
        BoxTextView textView = new BoxTextView(this);
        // The view joins the container before its params are set. If currentIndex is outside 0 to
        // 7, it stays with default params and no text.
        container.addView(textView);
        container.setPadding(0, 0, 0, 0);
        textView.setTextSize(Float.parseFloat("17"));
        double d = (double) screenWidth;
        Double.isNaN(d);
        Double.isNaN(d);
        // -2 is LayoutParams.WRAP_CONTENT. The height is 200 px on a 1920 reference, so 133 on a
        // 1280 tall screen.
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(-2, screenHeight * 200 / 1920);


        LinearLayout.LayoutParams textViewParams;
        // Top margin is 25 px on a 1080 wide screen when layout is 1, otherwise 15. On 720 wide
        // that is 16 or 10, because integer division truncates.
        int margin_top = (layout ==1 ? (screenWidth* 25 ) / 1080 : (screenWidth* 15 ) / 1080);

        // Wrap-content width with the same scaled 200/1920 height. The margins come from the
        // position branch below.
        textViewParams = new LinearLayout.LayoutParams(-2, screenHeight * 200 / 1920);

        // Same reset as in addText. It must happen before the position branches below read
        // currentIndex.
        if(!isLoaded) {
            currentIndex = defaultPosition;
        }

        // Indexes n and n+4 share one corner layout. The container gravity set here is replaced by
        // the alignMode pass further down for modes 1 to 5.
        if(currentIndex == 0 || currentIndex ==4){
            frameParams.setMargins(padding1, margin_top, 0, 0);
            textView.setBackgroundResource(R.drawable.guj_bg4);
            textViewParams.setMargins(0, 10, 10, 10);
            container.setGravity(Gravity.LEFT | Gravity.TOP );
            textView.setGravity(17);
            textView.setPadding(padding1, padding1, padding1, padding1);
            crossCome1Anim =AnimationUtils.loadAnimation(this, R.anim.guj_cross_come1);

        }else if(currentIndex == 1 || currentIndex ==5){
            frameParams.setMargins(0, margin_top, padding1, 0);
            textView.setBackgroundResource(R.drawable.guj_bg4);
            textViewParams.setMargins(10, 10, 0, 10);
            container.setGravity(Gravity.RIGHT | Gravity.TOP );
            textView.setGravity(17);
            textView.setPadding(padding1, padding1, padding1, padding1);
            crossCome2Anim = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come2);

        }else if(currentIndex == 2 || currentIndex ==6){
            frameParams.setMargins(0, 0, padding1, margin_top);
            textView.setBackgroundResource(R.drawable.guj_bg4);
            textViewParams.setMargins(10, 10, 0, 10);
            container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
            textView.setGravity(17);
            textView.setPadding(padding1, padding1, padding1, padding1);
            crossCome4Anim = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come4);

        }else if(currentIndex == 3 || currentIndex ==7){
            frameParams.setMargins(padding1, 0, 0, margin_top);
            textViewParams.setMargins(0, 10, 10, 10);
            textView.setBackgroundResource(R.drawable.guj_bg4);
            container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            textView.setGravity(17);
            textView.setPadding(padding1, padding1, padding1, padding1);
            crossCome3Anim = AnimationUtils.loadAnimation(this, R.anim.guj_cross_come3);

        }


        // The text is only styled and animated for one of the eight known positions
        if (currentIndex >= 0 && currentIndex <= 7) {
            textView.setLayoutParams(textViewParams);
            textView.setTypeface(typeface);
            // -1 is opaque white as an ARGB int, and -16777216 is 0xFF000000, opaque black. A
            // white palette entry 7 therefore gives black text instead of textColor.
            if (ColorPalette.colors.get(7).intValue() == -1) {
                textView.setTextColor(-16777216);
            } else {
                textView.setTextColor(textColor);
            }
            // Shows captionText first, then switches to caption after 800 ms. The no-argument
            // Handler binds to the calling thread's Looper, so this must run on a thread that has
            // one, such as the main thread.
            textView.animateText(captionText);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    textView.animateText(caption);
                }
            },800L);
        }

        // Final pass: container gravity and the text's horizontal alignment both depend on
        // alignMode. Indexes 0/4 and 3/7 align text left, and 1/5 and 2/6 align it right.
        if (Guj_AnimationList_Activity.alignMode == 1) {
            if (currentIndex == 0 || currentIndex ==4){
                container.setGravity(Gravity.LEFT | Gravity.TOP );
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex==1 || currentIndex == 5){
                container.setGravity(Gravity.LEFT | Gravity.TOP );
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex==2 || currentIndex == 6) {
                container.setGravity(Gravity.LEFT | Gravity.TOP);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.LEFT | Gravity.TOP );
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
        }
        else if (Guj_AnimationList_Activity.alignMode ==2) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.RIGHT | Gravity.TOP );
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.RIGHT | Gravity.TOP );
                textView.setGravity(Gravity.RIGHT| Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.RIGHT | Gravity.TOP);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.RIGHT | Gravity.TOP);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
        }
        else if (Guj_AnimationList_Activity.alignMode ==3) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
        }
        else if (Guj_AnimationList_Activity.alignMode ==4) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
        }
        else if (Guj_AnimationList_Activity.alignMode ==5) {
            if (currentIndex == 0 || currentIndex == 4){
                container.setGravity(Gravity.LEFT | Gravity.TOP);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex == 1 || currentIndex == 5){
                container.setGravity(Gravity.RIGHT | Gravity.TOP);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex== 2 || currentIndex == 6){
                container.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL );
            }
            else if (currentIndex==3 || currentIndex == 7){
                container.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }
        }
        }

}
