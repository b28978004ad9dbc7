/*
 * Selectable row view that inflates its own layout and background, then shows a period and a
 * price. Both come from XML attributes, or stay empty when built in code. setImageSubscribe shows
 * the image container and hides the trial one. Checked state is stored as the view's selected
 * state.
 */
package com.peldatec.scanandtranslate.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldatec.scanandtranslate.R;

import javax.annotation.Nullable;

public class SubscriptionBannerRow extends LinearLayout {

	private TextView priceTextView;
	private TextView periodTextView;

	private LinearLayout mainViewRow;



	private LinearLayout containerContent;
	private RelativeLayout containerImage;
	private RelativeLayout containerTrial;

	private ImageView imageSubscribe;

	public SubscriptionBannerRow(Context context) {

		super(context);

		init(null);
	}

	public SubscriptionBannerRow(Context context, AttributeSet attrs) {

		super(context, attrs);

		init(attrs);
	}

	public SubscriptionBannerRow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(attrs);


	}

	private void init(@Nullable AttributeSet attrs) {
		inflate(getContext(), R.layout.test_layout, this);
		setBackgroundResource(R.drawable.subscription_row_item_background);

		// Empty defaults apply when the row is created in code without attributes.
		String period = "";
		String price = "";

		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SubscriptionBannerRow);

			// Indexes follow the order of the SubscriptionBannerRow styleable: period at 0, price
			// at 1; getString gives null for an attribute left unset.
			period = a.getString(0);
			price = a.getString(1);

			// The TypedArray is pooled and must be recycled once read.
			a.recycle();
		}

		// Lookups must come after inflate, which adds these children to this row.
		periodTextView = (TextView) findViewById(R.id.textView2);
		priceTextView = (TextView) findViewById(R.id.textView5);

		containerContent = (LinearLayout) findViewById(R.id.linearLayout2);
		containerImage = (RelativeLayout) findViewById(R.id.containerImage);
		imageSubscribe = (ImageView) findViewById(R.id.imageSubscribe);
		containerTrial = (RelativeLayout) findViewById(R.id.containerTrial);



		mainViewRow = (LinearLayout) findViewById(R.id.mainViewRow);


		setPeriod(period);
		setPrice(price);

	}

	public void setPeriod(String period){
		periodTextView.setText(period);
	}

	public void setPrice(String price){
		priceTextView.setText(price);
	}

	public void setImageSubscribe(Drawable drawable){
		containerImage.setVisibility(VISIBLE);
		containerTrial.setVisibility(GONE);
		imageSubscribe.setImageDrawable(drawable);
	}

	/**
	 * isChecked reads the selected flag back; the period text is set to opaque black (ARGB
	 * 0xff000000) for either value.
	 */
	public void setChecked(boolean checked){
		setSelected(checked);
		periodTextView.setTextColor(0xff000000);

	}

	public boolean isChecked(){
		return isSelected();
	}

	/**
	 * The cast requires the view's parent to be a LinearLayout; top and bottom get the margin,
	 * left and right become 0, and setLayoutParams triggers relayout.
	 */
	private void setMargin(int margin, View view){
		LinearLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
		params.setMargins(0,margin,0,margin);
		view.setLayoutParams(params);
	}

	/**
	 * Same as setMargin but the right edge also gets the margin, e.g. 8 gives (0, 8, 8, 8).
	 */
	private void setMarginRight(int margin, View view){
		LinearLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
		params.setMargins(0,margin,margin,margin);
		view.setLayoutParams(params);
	}



}
