/*
 * Shows a confirm dialog on top of BGDialogBase. The constructor sets the layout, calls
 * paddings(200), looks up four text views, and wires cancel to dismiss and confirm to the callback
 * followed by dismiss. Callers then adjust texts and tip visibility through the setters, or style
 * the buttons through the getters.
 */
package com.solnenix.videoline.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnenix.videoline.R;

public class BogoConfrimDialog extends BGDialogBase {
    TextView tvTips,tv_content,tv_cancle,tv_confrim;
    public setOnConfrimClick onConfrimClick;

    /**
     * Set this before the confirm text can be tapped, since the click handler calls it directly.
     */
    public void setSetOnConfrimClick(BogoConfrimDialog.setOnConfrimClick onConfrimClick) {
        this.onConfrimClick = onConfrimClick;
    }

    public BogoConfrimDialog(Context context) {
        super(context);
        init();
    }

    private void init(){
        setContentView(R.layout.dialog_custom_confrim);
        paddings(200);
        tvTips=findViewById(R.id.tv_tips);
        tv_content=findViewById(R.id.tv_content);
        tv_cancle=findViewById(R.id.tv_cancle);
        tv_confrim=findViewById(R.id.tv_confrim);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_confrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, so it still sees the dialog showing.
                onConfrimClick.onConfrimClick();
                dismiss();
            }
        });
    }
    public void isShowTips(boolean isShow){
        if(isShow){
            tvTips.setVisibility(View.VISIBLE);
        }else {
            // GONE rather than INVISIBLE, so a hidden tip takes no layout space.
            tvTips.setVisibility(View.GONE);
        }
    }
    public void setContent(String string){
        tv_content.setText(string);
    }
    public void setCancleText(String string){
        tv_cancle.setText(string);
    }
    /**
     * Returns the view itself so callers can change more than its text.
     */
    public TextView getCancleText(){
       return tv_cancle;
    }
    public void setConfrimText(String string){
        tv_confrim.setText(string);
    }
    public TextView getConfrimText(){
        return tv_confrim;
    }
    public interface setOnConfrimClick{
        void onConfrimClick();
    }
}
