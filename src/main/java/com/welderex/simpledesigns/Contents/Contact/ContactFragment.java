/*
 * Shows the Contact screen through the inherited text view of the saved content.
 */
package com.welderex.simpledesigns.Contents.Contact;

import com.welderex.simpledesigns.Contents.ContentTextFragment;

public class ContactFragment extends ContentTextFragment {

    public static ContactFragment newInstance() {
        return new ContactFragment();
    }
}
