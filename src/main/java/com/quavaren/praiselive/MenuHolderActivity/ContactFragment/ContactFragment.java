/*
 * Offers four contact actions. Each button click is routed by view id to the presenter, which
 * calls back into a view method here. That method builds and starts an intent for recording,
 * dialing, texting or email. The email address comes from a string resource read in onCreateView,
 * so onCreateView must run before an email action. Each launch catches ActivityNotFoundException,
 * so a device with no handling app only logs a stack trace instead of crashing.
 */
package com.quavaren.praiselive.MenuHolderActivity.ContactFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.quavaren.praiselive.R;
import com.quavaren.praiselive.RecordPrayer.TestRecordAudioActivity;

public class ContactFragment extends MvpFragment<ContactView, ContactPresenter>
        implements ContactView, View.OnClickListener {

    private ImageView _recordBtn, _callBtn, _textBtn, _emailBtn;
    /**
     * Single-element array because Intent.EXTRA_EMAIL takes a String array of recipients; it is
     * filled in onCreateView.
     */
    private String mail[];
    private String _phoneNum, _email;

    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenterImpl();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container,false);

        // All four buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        _recordBtn = view.findViewById(R.id.contact_record_btn);
        _recordBtn.setOnClickListener(this);

        _callBtn = view.findViewById(R.id.contact_call_btn);
        _callBtn.setOnClickListener(this);

        _textBtn = view.findViewById(R.id.contact_text_btn);
        _textBtn.setOnClickListener(this);

        _emailBtn = view.findViewById(R.id.contact_email_btn);
        _emailBtn.setOnClickListener(this);

        _phoneNum = getResources().getString(R.string.connect_call);
        _email = getString(R.string.record_destination);
        mail = new String[1];
        mail[0] = _email;

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.contact_record_btn:
                getPresenter().onRecordClick();
                break;
            case R.id.contact_call_btn:
                getPresenter().onCallClick();
                break;
            case R.id.contact_text_btn:
                getPresenter().onTextClick();
                break;
            case R.id.contact_email_btn:
                getPresenter().onEmailClick();
                break;
        }
    }

    @Override
    public void showDialer() {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + getString(R.string.connect_call)));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendText() {
        Uri uri = Uri.parse("smsto:8005550199");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // An empty body extra opens the message composer with no prefilled text.
        intent.putExtra("sms_body", "");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A mailto URI with ACTION_SENDTO limits the handlers to email apps; the recipient comes
        // from the mail array.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, mail);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRecordView() {
        Intent intent = new Intent(getActivity(), TestRecordAudioActivity.class);
        // The recording activity receives the "option" extra set to 1.
        intent.putExtra("option",1);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
