/*
 * Dialog that shows a message and asks for a friend's number. getInstance builds it with the
 * message text and a callback, and showDialog displays it. The submit button checks the number and
 * either marks the input with an error or passes the number to the callback and closes the dialog.
 */
package com.jalrito.beedriver.ui.main.order.other;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.interfaces.InviteFriendCallback;

public class InviteFriendDialog {

    private Dialog mDialog;
    private Activity mActivity;
    private TextView message;
    private EditText friendNumEdt;
    private Button submit;
    private String msg;
    private InviteFriendCallback inviteFriendCallback;


    private InviteFriendDialog(Activity activity, String msg, InviteFriendCallback inviteFriendCallback) {
        this.mDialog = new Dialog(activity);
        this.mActivity = activity;
        this.msg =msg;
        this.inviteFriendCallback =inviteFriendCallback;
        // The layout is set before initView, because initView looks up its views in this dialog.
        mDialog.setContentView(R.layout.invite_friend_dialog);

        initView();
        initEvents();
    }

    private void initView() {
        message = mDialog.findViewById(R.id.message);
        friendNumEdt = mDialog.findViewById(R.id.friend_num_edt);
        submit = mDialog.findViewById(R.id.submit);
        // The message is set once at construction; nothing changes it later.
        message.setText(msg);

    }

    private void initEvents() {
        submit.setOnClickListener(v ->{
            String friendNum = friendNumEdt.getText().toString();
            friendNumEdt.setError(null);
            // The error is cleared on each submit and set again only while the field is empty; the
            // dialog stays open until a non-empty value is given.
            if (friendNum.isEmpty()){
                friendNumEdt.setError("أدخل رقماً");
            }else {
                // The raw text goes to the callback untrimmed, so spaces alone count as a number.
                inviteFriendCallback.callback(friendNum);
                closeDialog();
            }
        });
    }


    public static InviteFriendDialog getInstance(Activity activity, String msg, InviteFriendCallback inviteFriendCallback) {
        return new InviteFriendDialog(activity, msg,inviteFriendCallback);
    }

    public void showDialog() {
        mDialog.show();
    }

    private void closeDialog() {
        mDialog.dismiss();
    }


}
