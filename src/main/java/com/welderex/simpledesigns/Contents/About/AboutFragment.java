/*
 * Shows the About screen through the inherited view of the drawer-saved content text.
 */
package com.welderex.simpledesigns.Contents.About;

import com.welderex.simpledesigns.Contents.ContentTextFragment;

public class AboutFragment extends ContentTextFragment {

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }
}
