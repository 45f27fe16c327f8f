/*
 * Shows the Affiliation screen, reusing the inherited text view of the drawer-saved content pref.
 */
package com.welderex.simpledesigns.Contents.Affiliation;

import com.welderex.simpledesigns.Contents.ContentTextFragment;

public class AffiliationFragment extends ContentTextFragment {

    public static AffiliationFragment newInstance() {
        return new AffiliationFragment();
    }
}
