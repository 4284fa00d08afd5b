/*
 * Shows the disclaimer screen: a title and a fixed body saying the guide is meant for non-clinical
 * feeding difficulties. The body asks for the questionnaire to be completed first and points to a
 * health professional. The constructor inflates the layout, applies the app font, then sets the
 * text, and keeps no state.
 */
package com.ems.childfeeding.view.disclaimer;

import android.content.Context;
import android.widget.TextView;

import com.ems.childfeeding.FontUtil;
import com.ems.childfeeding.R;
import com.ems.framework.PageView;
import com.ems.framework.StackView;

public class DisclaimerView extends StackView {

    public DisclaimerView(Context context, PageView parent) {
        super(context, parent);

        // Inflation has to come before the lookups, which read both text views from this layout.
        setContentView(R.layout.view_disclaimer);

        TextView btnTitle = (TextView) findViewById(R.id.btnTitle);
        TextView txtContent = (TextView) findViewById(R.id.txtContent);

        FontUtil.getInstance(context).changeFont(btnTitle, txtContent);

        // Paragraphs are separated by two newlines. The asterisk after the questionnaire name
        // pairs with the footnote that closes the text.
        txtContent.setText("The information and tools presented in this app are intended for use " +
                "by parents whose children have non-clinical feeding difficulties. " +
                "In order to check that your child’s feeding difficulties do not require referral to a medical " +
                "professional, it is important that you complete the Feeding Assessment Questionnaire*. " +
                "Please ensure that you have completed this before using the app in order to " +
                "confirm that the information provided will be appropriate for you and your child.\n\n" +
                "This app is not a substitute for medical advice. If you are concerned about your child’s eating behaviour or " +
                "nutritional intake please also contact your GP or other health professional.\n\n" +
                "*Otherwise known as the Behavioural Pediatrics Feeding Assessment Scale " +
                "(Christ, W. & Napier-Philips, A., 2001. Mealtime behaviours of young children:" +
                " A comparison of normative and clinical data. Developmental and Behavioural Pediatrics, 22, 279-286).");
    }

    /**
     * Returns the same title as the other screens in this flow.
     */
    @Override
    public String getScreenName() {
        return "Child Feeding Guide";
    }
}
