/*
 * Builds the second signup step. It creates one input view per form field in the signup data, an
 * image uploader, and a terms checkbox with linked terms text. Fields that have a help URL fetch
 * their image ahead of time and show it in a popup when the info icon is tapped. Camera and
 * gallery results arrive in onActivityResult and are passed to the FileUploadController as files
 * to upload. The sign-up button starts faded and is brightened by TermsCheckListener once the
 * terms are accepted; SignUpButtonListener does the final checks.
 */
package app.rewards.signup;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.box.cache.BillingDetails;
import app.device.add.ClipUriTask;
import app.device.add.FileUploadController;
import app.device.add.UploadHost;
import app.imagepicker.ImageLoaderHolder;

import com.renlario.drasatra.util.FileUploaderView;
import com.renlario.juicenetenterprise.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;

public class SignUpStep2Fragment extends SignUpBaseFragment implements UploadHost
{
    public CheckBox termsCheckBox;
    /**
     * This fragment's layout root, used to anchor info popups. The base rootView is not set here,
     * so showMessage skips its keyboard toggle on this step.
     */
    public View rootView2;
    public View signUpButton;

    public LinearLayout fieldsContainer;
    /**
     * Kept in the same order as signUpInfo.formFields, because SignUpButtonListener copies values
     * back by index.
     */
    public ArrayList<SignUpFieldView> fieldViews = new ArrayList<>();
    /**
     * Created in onCreateView, so both result handlers below need the view to have been created.
     */
    public FileUploadController controller;
    public TextView termsLinkView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            // photo taken with the camera
            case 1:
                if (resultCode == Activity.RESULT_OK)
                {
                    try
                    {
                        LinkedList<File> files = new LinkedList<>();
                        // controller.cameraFile is uploaded as a one-element list; any failure
                        // shows the load-failed toast.
                        files.add(controller.cameraFile);
                        controller.startUploads(files);
                    }
                    catch (Exception e)
                    {
                        Fragment fragment = controller.fragment;
                        // The toast is shown only while the controller's fragment is still
                        // attached to an activity.
                        if (fragment != null && fragment.getActivity() != null)
                        {
                            Toast.makeText(controller.fragment.getActivity(), R.string.file_uploader_failed_to_load, Toast.LENGTH_SHORT).show();
                            e.toString();
                        }
                    }
                }
                break;


            // image picked from the gallery
            case 2:
                if (resultCode == Activity.RESULT_OK)
                {
                    // A single picked image arrives as data.getData(); otherwise the whole intent
                    // goes to ClipUriTask.
                    if (data.getData() != null)
                    {
                        try
                        {
                            Uri uri = data.getData();
                            if (uri == null)
                            {
                                throw new Exception();
                            }
                            LinkedList<File> files = new LinkedList<>();
                            // The content URI is first copied to a local file, because
                            // startUploads takes files.
                            files.add(controller.copyUriToFile(uri));
                            controller.startUploads(files);
                        }
                        catch (Exception e)
                        {
                            Fragment fragment = controller.fragment;
                            if (fragment != null && fragment.getActivity() != null)
                            {
                                Toast.makeText(controller.fragment.getActivity(),
                                        controller.fragment.getString(R.string.file_uploader_failed_to_load),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    else
                    {
                        // several images picked at once
                        new ClipUriTask(controller, data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView2 = inflater.inflate(R.layout.step2_sign_up_fragment, container, false);;
        this.rootView2 = rootView2;

        signUpButton = rootView2.findViewById(R.id.signup_btn);

        // Faded until the terms box is checked. The button still receives clicks, and
        // SignUpButtonListener checks the terms again.
        signUpButton.setAlpha(0.1f);
        signUpButton.setOnClickListener(new SignUpButtonListener(this));

        fieldsContainer = rootView2.findViewById(R.id.fields_container);

        // Without signup data or form fields, no field views are built, and the submit check then
        // has no fields to validate.
        if (getRewardsActivity() != null && getRewardsActivity().signUpInfo != null && getRewardsActivity().signUpInfo.formFields != null)
        {
            for (BillingDetails.FormField field : getRewardsActivity().signUpInfo.formFields)
            {
                SignUpFieldView fieldView = new SignUpFieldView(getRewardsActivity(), field);
                String url = field.helpUrl;

                if (url != null)
                {
                    // Asks the loader to fetch the help image now, ahead of the popup's load of
                    // the same URL.
                    ImageLoaderHolder.getInstance(this.rootView2.getContext().getApplicationContext())
                            .load(url)
                            .fetch();


                    View infoView = fieldView.getInfoView();
                    InfoPopupClickListener listener = new InfoPopupClickListener(this, url);
                    infoView.setOnClickListener(listener);
                }

                fieldViews.add(fieldView);
                fieldsContainer.addView(fieldView);
            }
        }

        // Looked up in the host activity's view rather than this fragment's layout.
        View touchCollector = getActivity().findViewById(R.id.touch_collector);

        FileUploaderView uploaderView = rootView2.findViewById(R.id.file_upload_view);
        // This fragment is passed twice, once as the fragment and once as the UploadHost.
        this.controller = new FileUploadController(uploaderView, this, this, touchCollector);

        CheckBox termsCheckBox = rootView2.findViewById(R.id.terms);
        this.termsCheckBox = termsCheckBox;
        termsCheckBox.setOnCheckedChangeListener(new TermsCheckListener(this));

        TextView termsLinkView = rootView2.findViewById(R.id.terms_link);
        this.termsLinkView = termsLinkView;
        termsLinkView.setMovementMethod(LinkMovementMethod.getInstance());

        // The HTML is parsed twice. For example, "&lt;b&gt;Terms&lt;/b&gt;" first becomes the text
        // "<b>Terms</b>", and the second parse turns that into a bold span. LinkMovementMethod
        // makes any link spans clickable.
        String linkText = getString(R.string.terms_conditions);
        Spanned spanned = Html.fromHtml(linkText);
        linkText = spanned.toString();

        Spanned styledSpan = Html.fromHtml(linkText);
        termsLinkView.setText(styledSpan);

        return rootView2;
    }
}
