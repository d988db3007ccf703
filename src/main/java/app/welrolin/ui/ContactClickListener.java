/*
 * Copies the tapped list row's ID, name and number into the activity's selection fields and shows
 * the name and number.
 */
package app.welrolin.ui;

import android.view.View;
import android.widget.AdapterView;

import com.valrolio.welrolin.WelroLin;

import java.util.HashMap;

// Shows the tapped contact's name and number.
public final class ContactClickListener implements AdapterView.OnItemClickListener {
    public final WelroLin activity;

    public ContactClickListener(WelroLin activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        WelroLin activity = this.activity;
        // The row map uses the same "Id:", "Name:" and "Phone:" keys ContactDao.loadContacts puts
        // in each row; selectedId is what the delete action later uses.
        activity.contacts = (HashMap) activity.lsvperso.getItemAtPosition(position);
        activity.selectedId = (String) activity.contacts.get("Id:");
        activity.displayName = (String) activity.contacts.get("Name:");
        activity.displayNumber = (String) activity.contacts.get("Phone:");
        activity.txtname.setText(activity.displayName);
        // After this, txtcon equals displayNumber, which the auto-call toggle requires.
        activity.txtcon.setText(activity.displayNumber);
    }
}
