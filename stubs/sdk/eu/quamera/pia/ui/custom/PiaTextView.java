package eu.quamera.pia.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import eu.quamera.pia.PiaInterfaceConfiguration;

/**
 * Stand-in for the card-payment SDK's PiaTextView: a label of the SDK's layouts that takes the
 * label font of PiaInterfaceConfiguration when one is set.
 */
public class PiaTextView extends AppCompatTextView {
    public PiaTextView(Context context) {
        this(context, null);
    }

    public PiaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PiaInterfaceConfiguration.getInstance().getLabelFont() != null) {
            setTypeface(PiaInterfaceConfiguration.getInstance().getLabelFont());
        }
    }
}
