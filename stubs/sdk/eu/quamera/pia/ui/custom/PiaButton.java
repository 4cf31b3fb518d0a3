package eu.quamera.pia.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import eu.quamera.pia.PiaInterfaceConfiguration;

/**
 * Stand-in for the card-payment SDK's PiaButton: a button of the SDK's layouts that takes the
 * button font of PiaInterfaceConfiguration when one is set.
 */
public class PiaButton extends AppCompatButton {
    public PiaButton(Context context) {
        this(context, null);
    }

    public PiaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PiaInterfaceConfiguration.getInstance().getButtonFont() != null) {
            setTypeface(PiaInterfaceConfiguration.getInstance().getButtonFont());
        }
    }
}
