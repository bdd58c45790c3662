package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import unnamed.CaptionView;
import unnamed.ShadowTextView;

// Gravity values used below: 51 top|left, 53 top|right, 83 bottom|left, 85 bottom|right, 17 center.
@SuppressLint({"WrongConstant"})
public class Guj_Video_Preview_Activity extends Activity {
    // Pixel size of the screen. Every size below is scaled from a 1080-wide design. Both must be
    // set before any add method runs; while they are still 0, every computed size and margin comes
    // out 0.
    public static int screenHeight;
    // Shared by all instances. While false, each add method resets position to defaultPosition
    // before placing its text.
    public static boolean positionChosen;
    public static int screenWidth;
    // Corner index 0 to 7, where n and n+4 name the same corner: 0/4 top-left, 1/5 top-right, 2/6
    // bottom-right, 3/7 bottom-left. Values outside 0 to 7 match no branch and leave the
    // container's gravity as it was.
    public int position;
    public ImageView imageView;
    public File file;
    public Typeface typeface;
    public Animation zoomInAnimation;
    public LinearLayout textContainer;
    public int defaultPosition;
    public int textColor;
    public Animation slideLeftAnimation;
    public Animation slideRightAnimation;
    // Each text style reads a fixed slot here and in fontList: caption 0, typed 1, slide-in 2,
    // zoom-in 3. Both lists need at least four entries, or the add methods throw
    // IndexOutOfBoundsException.
    public List<Integer> colorList = new ArrayList<>();
    // Asset paths passed to Typeface.createFromAsset. A path that cannot be loaded makes that call
    // throw.
    public List<String> fontList = new ArrayList<>();
    // In addZoomInText, 1 gives a vertical margin of 25/1080 of the screen width; any other value
    // gives 15/1080.
    public int sizeMode = 1;
    // Created with the activity, so it binds to that thread's looper. The posted reveals therefore
    // run on the UI thread, where views may be touched.
    public Handler handler = new Handler();
    public File[] files = null;

    // Adds a CaptionView using style slot 0. Unlike the other add methods, it shows the text at
    // once with no delay.
    public void addTextView(String text) {
        this.textColor = this.colorList.get(0).intValue();
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontList.get(0));
        int margin = (screenWidth * 25) / 1080;
        TextView view = new CaptionView(this);
        this.textContainer.addView(view);
        this.textContainer.setPadding(0, 0, 0, 0);
        view.setTextSize(20.0f);
        // Fixed box scaled from the design size. On a 1080x1920 screen: width 684*1080/1080 = 684,
        // height 114*1920/1080 = 202 after integer truncation.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((screenWidth * 684) / 1080, (screenHeight * 114) / 1080);
        // Without a user choice, each call places text at the default corner again.
        if (!positionChosen) {
            this.position = this.defaultPosition;
        }
        int corner = this.position;
        if (corner != 0 && corner != 4) {
            if (corner != 1 && corner != 5) {
                if (corner != 2 && corner != 6) {
                    if (corner == 3 || corner == 7) {
                        this.textContainer.setGravity(83);
                        layoutParams.setMargins(0, 5, 5, 5);
                    }
                    view.setLayoutParams(layoutParams);
                    view.setTypeface(this.typeface);
                    view.setTextColor(this.textColor);
                    view.setBackgroundResource(R.drawable.guj_bg5);
                    view.setText(text);
                    view.setGravity(17);
                    AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
                }
                this.textContainer.setGravity(85);
                layoutParams.setMargins(5, 5, 0, 5);
                view.setLayoutParams(layoutParams);
                view.setTypeface(this.typeface);
                view.setTextColor(this.textColor);
                view.setBackgroundResource(R.drawable.guj_bg5);
                view.setText(text);
                view.setGravity(17);
                AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
            }
            this.textContainer.setGravity(53);
            layoutParams.setMargins(5, 5, 0, 5);
            view.setLayoutParams(layoutParams);
            view.setTypeface(this.typeface);
            view.setTextColor(this.textColor);
            view.setBackgroundResource(R.drawable.guj_bg5);
            view.setText(text);
            view.setGravity(17);
            AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
        }
        this.textContainer.setGravity(51);
        layoutParams.setMargins(0, 5, 5, 5);
        view.setLayoutParams(layoutParams);
        view.setTypeface(this.typeface);
        view.setTextColor(this.textColor);
        view.setBackgroundResource(R.drawable.guj_bg5);
        view.setText(text);
        view.setGravity(17);
        AnimationUtils.loadAnimation(this, R.anim.guj_center_zoom);
        // Animation types 1 to 4 pick one corner per type whatever the position is: 1 top-left, 2
        // top-right, 3 bottom-left, 4 bottom-right. Position only has to lie in 0 to 7. Type 5
        // follows the position's own corner. Any other type keeps the gravity set above.
        int animationType = Guj_AnimationList_Activity.selectedAnimation;
        if (animationType == 1) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(51);
                            view.setGravity(17);
                        }
                    } else {
                        this.textContainer.setGravity(51);
                        view.setGravity(17);
                    }
                } else {
                    this.textContainer.setGravity(51);
                    view.setGravity(17);
                }
            } else {
                this.textContainer.setGravity(51);
                view.setGravity(17);
            }
        } else if (animationType == 2) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(53);
                            view.setGravity(17);
                        }
                    } else {
                        this.textContainer.setGravity(53);
                        view.setGravity(17);
                    }
                } else {
                    this.textContainer.setGravity(53);
                    view.setGravity(17);
                }
            } else {
                this.textContainer.setGravity(53);
                view.setGravity(17);
            }
        } else if (animationType == 3) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                            view.setGravity(17);
                        }
                    } else {
                        this.textContainer.setGravity(83);
                        view.setGravity(17);
                    }
                } else {
                    this.textContainer.setGravity(83);
                    view.setGravity(17);
                }
            } else {
                this.textContainer.setGravity(83);
                view.setGravity(17);
            }
        } else if (animationType == 4) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(85);
                            view.setGravity(17);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                        view.setGravity(17);
                    }
                } else {
                    this.textContainer.setGravity(85);
                    view.setGravity(17);
                }
            } else {
                this.textContainer.setGravity(85);
                view.setGravity(17);
            }
        } else if (animationType == 5) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                            view.setGravity(17);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                        view.setGravity(17);
                    }
                } else {
                    this.textContainer.setGravity(53);
                    view.setGravity(17);
                }
            } else {
                this.textContainer.setGravity(51);
                view.setGravity(17);
            }
        }
        // Centres the text inside its box even when no branch above matched, such as a position
        // outside 0 to 7 or an animation type outside 1 to 5.
        view.setGravity(17);
    }

    // Adds one slide-in line using style slot 2. index staggers the lines so they appear one after
    // another.
    public void addSlideInText(String text, int index) {
        this.textColor = this.colorList.get(2).intValue();
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontList.get(2));
        // Inner padding scaled from 15 px at 1080 wide. A 720-wide screen gives 720*15/1080 = 10.
        int padding = (screenWidth * 15) / 1080;
        TextView textView = new TextView(this);
        this.textContainer.addView(textView);
        textView.setTypeface(this.typeface);
        textView.setTextColor(this.textColor);
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.guj_bg7);
        textView.setTextSize(25.0f);
        // INVISIBLE still reserves the view's space in the container, unlike GONE. Later lines
        // therefore keep their places, and this line is not seen before its slide starts.
        textView.setVisibility(View.INVISIBLE);
        if (this.sizeMode == 1) {
            textView.setTextSize(25.0f);
            int margin = (screenWidth * 25) / 1080;
        } else {
            textView.setTextSize(25.0f);
            int margin = (screenWidth * 15) / 1080;
        }
        // -2 is WRAP_CONTENT, so the width follows the text. The height is scaled against a
        // 1920-high design: 1920 gives 123, and 1280 gives 123*1280/1920 = 82.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, (screenHeight * 123) / 1920);
        if (!positionChosen) {
            this.position = this.defaultPosition;
        }
        // Same corner mapping as in addTextView: types 1 to 4 fix the corner, and type 5 follows
        // the position.
        int animationType = Guj_AnimationList_Activity.selectedAnimation;
        if (animationType == 1) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(51);
                        }
                    } else {
                        this.textContainer.setGravity(51);
                    }
                } else {
                    this.textContainer.setGravity(51);
                }
            } else {
                this.textContainer.setGravity(51);
            }
        } else if (animationType == 2) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(53);
                        }
                    } else {
                        this.textContainer.setGravity(53);
                    }
                } else {
                    this.textContainer.setGravity(53);
                }
            } else {
                this.textContainer.setGravity(53);
            }
        } else if (animationType == 3) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                        }
                    } else {
                        this.textContainer.setGravity(83);
                    }
                } else {
                    this.textContainer.setGravity(83);
                }
            } else {
                this.textContainer.setGravity(83);
            }
        } else if (animationType == 4) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(85);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                    }
                } else {
                    this.textContainer.setGravity(85);
                }
            } else {
                this.textContainer.setGravity(85);
            }
        } else if (animationType == 5) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                    }
                } else {
                    this.textContainer.setGravity(53);
                }
            } else {
                this.textContainer.setGravity(51);
            }
        }
        // These margins are raw pixels and are not scaled with the screen.
        params.setMargins(5, 5, 5, 5);
        textView.setGravity(17);
        textView.setLayoutParams(params);
        textView.setPadding(padding, padding, padding, padding);
        // Line n is revealed n*200 ms after the call. Index 0 runs on the next pass of the looper,
        // and index 3 runs after 600 ms.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setVisibility(View.VISIBLE);
                // The position is read when the runnable fires, not when it was posted. A change
                // in between alters the slide direction of lines already queued.
                int pos = Guj_Video_Preview_Activity.this.position;
                // Left-side corners (0/4, 3/7) slide in from the left, and right-side corners
                // (1/5, 2/6) slide in from the right. Other values show the text without any
                // animation.
                if (pos != 0 && pos != 4) {
                    if (pos != 1 && pos != 5) {
                        if (pos != 2 && pos != 6) {
                            if (pos == 3 || pos == 7) {
                                Guj_Video_Preview_Activity.this.slideLeftAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                                textView.startAnimation(Guj_Video_Preview_Activity.this.slideLeftAnimation);
                            }
                        } else {
                            Guj_Video_Preview_Activity.this.slideRightAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                            textView.startAnimation(Guj_Video_Preview_Activity.this.slideRightAnimation);
                        }
                    } else {
                        Guj_Video_Preview_Activity.this.slideRightAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                        textView.startAnimation(Guj_Video_Preview_Activity.this.slideRightAnimation);
                    }
                } else {
                    Guj_Video_Preview_Activity.this.slideLeftAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                    textView.startAnimation(Guj_Video_Preview_Activity.this.slideLeftAnimation);
                }
            }
        }, (long) (index * 200));
    }

    // Adds one zoom-in line using style slot 3. The box has a fixed scaled size, and its margins
    // depend on the corner.
    public void addZoomInText(String text, int index) {
        this.textColor = this.colorList.get(3).intValue();
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontList.get(3));
        int horizontalMargin = (screenWidth * 25) / 1080;
        TextView textView = new TextView(this);
        this.textContainer.addView(textView);
        textView.setTypeface(this.typeface);
        textView.setTextColor(this.textColor);
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.guj_bg8);
        textView.setTextSize(17.0f);
        textView.setVisibility(View.INVISIBLE);
        // Scaled from the screen width, not the height. At 1080 wide this is 25 px when sizeMode
        // is 1 and 15 px otherwise.
        int verticalMargin;
        if (this.sizeMode == 1) {
            textView.setTextSize(17.0f);
            verticalMargin = (screenWidth * 25) / 1080;
        } else {
            verticalMargin = (screenWidth * 15) / 1080;
        }
        // Scaled fixed box. 1080x1920 gives 669x114, and 720x1280 gives 720*669/1080 = 446 by
        // 1280*114/1920 = 76.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((screenWidth * 669) / 1080, (screenHeight * 114) / 1920);
        if (!positionChosen) {
            this.position = this.defaultPosition;
        }
        // Margins pad only the two screen edges the text is anchored to. For example, top-left
        // gets a left and a top margin, while bottom-right gets a right and a bottom margin.
        int corner = this.position;
        if (corner != 0 && corner != 4) {
            if (corner != 1 && corner != 5) {
                if (corner != 2 && corner != 6) {
                    if (corner == 3 || corner == 7) {
                        this.textContainer.setGravity(83);
                        params.setMargins(horizontalMargin, 0, 0, verticalMargin);
                    }
                } else {
                    this.textContainer.setGravity(85);
                    params.setMargins(0, 0, horizontalMargin, verticalMargin);
                }
            } else {
                this.textContainer.setGravity(53);
                params.setMargins(0, verticalMargin, horizontalMargin, 0);
            }
        } else {
            this.textContainer.setGravity(51);
            params.setMargins(horizontalMargin, verticalMargin, 0, 0);
        }
        // This switch may move the container to another corner. The margins chosen from the
        // position above are kept regardless.
        int animationType = Guj_AnimationList_Activity.selectedAnimation;
        if (animationType == 1) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(51);
                        }
                    } else {
                        this.textContainer.setGravity(51);
                    }
                } else {
                    this.textContainer.setGravity(51);
                }
            } else {
                this.textContainer.setGravity(51);
            }
        } else if (animationType == 2) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(53);
                        }
                    } else {
                        this.textContainer.setGravity(53);
                    }
                } else {
                    this.textContainer.setGravity(53);
                }
            } else {
                this.textContainer.setGravity(53);
            }
        } else if (animationType == 3) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                        }
                    } else {
                        this.textContainer.setGravity(83);
                    }
                } else {
                    this.textContainer.setGravity(83);
                }
            } else {
                this.textContainer.setGravity(83);
            }
        } else if (animationType == 4) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(85);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                    }
                } else {
                    this.textContainer.setGravity(85);
                }
            } else {
                this.textContainer.setGravity(85);
            }
        } else if (animationType == 5) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                    }
                } else {
                    this.textContainer.setGravity(53);
                }
            } else {
                this.textContainer.setGravity(51);
            }
        }
        textView.setGravity(17);
        textView.setLayoutParams(params);
        // Line n starts its zoom n*300 ms after the call. For example, index 2 waits 600 ms.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                textView.setVisibility(View.VISIBLE);
                Guj_Video_Preview_Activity.this.zoomInAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_zoom_in_text);
                textView.startAnimation(Guj_Video_Preview_Activity.this.zoomInAnimation);
            }
        }, (long) (index * 300));
    }

    // Adds one typed line using style slot 1, drawn in a ShadowTextView.
    public void addTypedText(String text, int index) {
        this.textColor = this.colorList.get(1).intValue();
        this.typeface = Typeface.createFromAsset(getAssets(), this.fontList.get(1));
        int padding = (screenWidth * 15) / 1080;
        ShadowTextView shadowTextView = new ShadowTextView(this);
        this.textContainer.addView(shadowTextView);
        shadowTextView.setTypeface(this.typeface);
        int color = this.textColor;
        // White text is drawn black instead
        if (color == -1) {
            shadowTextView.setTextColor(-16777216);
        } else {
            shadowTextView.setTextColor(color);
        }
        shadowTextView.setBackgroundResource(R.drawable.guj_bg6);
        shadowTextView.setTextSize(25.0f);
        shadowTextView.setVisibility(View.INVISIBLE);
        if (this.sizeMode == 1) {
            shadowTextView.setTextSize(25.0f);
            int margin = (screenWidth * 25) / 1080;
        } else {
            shadowTextView.setTextSize(25.0f);
            int margin = (screenWidth * 15) / 1080;
        }
        // Same wrap-content width and 123/1920 scaled height as the slide-in lines.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, (screenHeight * 123) / 1920);
        if (!positionChosen) {
            this.position = this.defaultPosition;
        }
        if (Guj_AnimationList_Activity.selectedAnimation == 1) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(51);
                        }
                    } else {
                        this.textContainer.setGravity(51);
                    }
                } else {
                    this.textContainer.setGravity(51);
                }
            } else {
                this.textContainer.setGravity(51);
            }
        }
        // Type 1 is handled by the separate check above. Because the types are distinct values, at
        // most one of the two blocks sets the gravity.
        int animationType = Guj_AnimationList_Activity.selectedAnimation;
        if (animationType == 2) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(53);
                        }
                    } else {
                        this.textContainer.setGravity(53);
                    }
                } else {
                    this.textContainer.setGravity(53);
                }
            } else {
                this.textContainer.setGravity(53);
            }
        } else if (animationType == 3) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                        }
                    } else {
                        this.textContainer.setGravity(83);
                    }
                } else {
                    this.textContainer.setGravity(83);
                }
            } else {
                this.textContainer.setGravity(83);
            }
        } else if (animationType == 4) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(85);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                    }
                } else {
                    this.textContainer.setGravity(85);
                }
            } else {
                this.textContainer.setGravity(85);
            }
        } else if (animationType == 5) {
            int pos = this.position;
            if (pos != 0 && pos != 4) {
                if (pos != 1 && pos != 5) {
                    if (pos != 2 && pos != 6) {
                        if (pos == 3 || pos == 7) {
                            this.textContainer.setGravity(83);
                        }
                    } else {
                        this.textContainer.setGravity(85);
                    }
                } else {
                    this.textContainer.setGravity(53);
                }
            } else {
                this.textContainer.setGravity(51);
            }
        }
        // Raw pixel margins that are not scaled with the screen.
        params.setMargins(5, 5, 5, 5);
        shadowTextView.setLayoutParams(params);
        shadowTextView.setPadding(padding, padding, padding, padding);
        // Line n is revealed n*800 ms after the call. For example, index 2 waits 1600 ms.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Made visible before animateText runs on the same view.
                shadowTextView.setVisibility(View.VISIBLE);
                shadowTextView.animateText(text);
                int pos = Guj_Video_Preview_Activity.this.position;
                if (pos != 0 && pos != 4) {
                    if (pos != 1 && pos != 5) {
                        if (pos != 2 && pos != 6) {
                            if (pos == 3 || pos == 7) {
                                Guj_Video_Preview_Activity.this.slideLeftAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                            }
                        } else {
                            Guj_Video_Preview_Activity.this.slideRightAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                        }
                    } else {
                        Guj_Video_Preview_Activity.this.slideRightAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_right);
                    }
                } else {
                    Guj_Video_Preview_Activity.this.slideLeftAnimation = AnimationUtils.loadAnimation(Guj_Video_Preview_Activity.this, R.anim.guj_slide_from_left);
                }
            }
        }, (long) (index * 800));
    }
}
