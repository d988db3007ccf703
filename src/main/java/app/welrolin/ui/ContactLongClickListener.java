/*
 * On a long press, records the row's ID, name and number in the activity and opens a delete
 * confirmation dialog showing the name. The dialog's yes and no buttons get ButtonTouchListener
 * actions 3 and 4. Action 3 deletes and dismisses, action 4 only dismisses, and both depend on
 * owner.deleteDialog being set here.
 */
package app.welrolin.ui;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrolio.welrolin.WelroLin;
import com.valrolio.welrolin.R;

import java.util.HashMap;

// Opens the delete confirmation dialog for the long-pressed contact.
public final class ContactLongClickListener implements AdapterView.OnItemLongClickListener {
    public final WelroLin activity;

    public ContactLongClickListener(WelroLin activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView listView, View view, final int position, final long id) {
        WelroLin owner = activity;

        // Same row keys as ContactDao.loadContacts builds; selectedId is the ID that
        // onDeleteConfirmTouch deletes by.
        owner.contacts = (HashMap) owner.lsvperso.getItemAtPosition(position);
        owner.selectedId = (String) owner.contacts.get("Id:");
        owner.displayName = (String) owner.contacts.get("Name:");
        owner.displayNumber = (String) owner.contacts.get("Phone:");
        // A new dialog replaces owner.deleteDialog on every long press, and the screen is locked
        // to portrait before it shows.
        owner.deleteDialog = new Dialog(owner.activity);
        owner.deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        owner.deleteDialog.setContentView(R.layout.del);
        owner.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ColorDrawable dim = new ColorDrawable(Color.BLACK);
        dim.setAlpha(130);
        owner.deleteDialog.getWindow().setBackgroundDrawable(dim);
        owner.layvdno = (RelativeLayout) owner.deleteDialog.findViewById(R.id.layvdno);
        owner.layvdyes = (RelativeLayout) owner.deleteDialog.findViewById(R.id.layvdyes);
        TextView delname = (TextView) owner.deleteDialog.findViewById(R.id.txtvdelname);
        delname.setText(owner.displayName);
        owner.layvdyes.setOnTouchListener(new ButtonTouchListener(owner, 3));
        owner.layvdno.setOnTouchListener(new ButtonTouchListener(owner, 4));

        owner.deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        owner.deleteDialog.show();

        // Returning true consumes the long press, so the item click listener does not also fire
        // for it.
        return true;
    }
}
