/*
 * Runs an edit-profile form prefilled from the firstName, lastName, username and avatar arguments,
 * where the user can retype names and pick a new avatar from the camera or the gallery. Saving
 * runs a chain of requests: non-empty check, then a profile edit with only the changed text
 * fields, then an avatar upload if one was picked, then a fresh profile fetch that replaces the
 * local auth data and pops the back stack. Every callback acts only while the fragment is resumed.
 * A progress dialog opens at the start of a save and is hidden by either showError or
 * endProfileEditing.
 */
package tv.ello.activitytry.ui.fragment.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URI;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import tv.ello.R;
import tv.ello.GsonModels.EditProfileModel;
import tv.ello.GsonModels.ProfileContainerGSON;
import tv.ello.GsonModels.Status;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.fragment.auth.signin.AuthDatabaseManager;
import tv.ello.bus.HideKeyBoardEvent;
import tv.ello.bus.ShowKeyboardEvent;
import tv.ello.utils.FileUtils;
import tv.ello.utils.KeyboardUtil;
import tv.ello.widget.HolderLibraryAvatar;

public class LibraryEditProfileFragment extends Fragment {

    @BindView(R.id.etFirstName)
    EditText etFirstName;
    @BindView(R.id.etLastName)
    EditText etLastName;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.holderLibraryAvatar)
    HolderLibraryAvatar holderLibraryAvatar;
    @BindView(R.id.holderPopupFragment)
    ViewGroup holderPopupFragment;

    private Unbinder unbinder;
    private AuthDatabaseManager authDatabaseManager;
    private String firstName;
    private String lastName;
    private String username;
    private String avatar;
    /**
     * Stays null until a camera or gallery result arrives, and null tells onUploadAvatarState to
     * skip the upload.
     */
    private Uri newAvatarUri = null;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than onCreateView, so it survives view recreation.
        authDatabaseManager = new AuthDatabaseManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_library_edit_profile, container, false);
        unbinder = ButterKnife.bind(this, view);

        // getArguments must be non-null; a missing key yields null, which getProfileChanges then
        // treats as a changed value.
        firstName = getArguments().getString("firstName");
        lastName = getArguments().getString("lastName");
        username = getArguments().getString("username");
        avatar = getArguments().getString("avatar");

        etFirstName.setText(firstName);
        etLastName.setText(lastName);
        etUsername.setText(username);
        holderLibraryAvatar.setAvatar(avatar);
        holderLibraryAvatar.setUsername(R.string.tv_title_profile);

        // The popup width is capped: if the dimension resolves to 600 px, a 1080 px wide screen
        // gets width 600, while a 480 px screen gets MATCH_PARENT.
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        float newWidth = getContext().getResources().getDimension(R.dimen.emailable_width);

        if (screenWidth > newWidth) {
            holderPopupFragment.getLayoutParams().width = (int) newWidth;
        } else {
            holderPopupFragment.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so keyboard events are handled only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(ShowKeyboardEvent event) {
        // The avatar is hidden while the keyboard is shown and restored by HideKeyBoardEvent.
        holderLibraryAvatar.setVisibility(View.GONE);
    }

    public void onEvent(HideKeyBoardEvent event) {
        holderLibraryAvatar.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.holderLibraryAvatar)
    void onAvatarChangeClick() {
        new AlertDialog.Builder(getContext())
                         .setTitle(R.string.tv_title_profile)
                         .setItems(new String[]{getString(R.string.tv_camera), getString(R.string.tv_gallery)},
                         new DialogInterface.OnClickListener() {
                             public void onClick(DialogInterface dialog, int which) {
                                 // which is 0 for the camera and 1 for the gallery, matching the
                                 // order of the items above.
                                 onAvatarChangeFromSource(which);
                             }
                         }).create().show();
    }

    @OnClick({R.id.ivClearUsername, R.id.ivClearFirstName, R.id.ivClearLastName})
    void onClearInput(View view) {
        EditText input;
        switch (view.getId()) {
            case R.id.ivClearUsername:
                input = etUsername;
                break;
            case R.id.ivClearFirstName:
                input = etFirstName;
                break;
            case R.id.ivClearLastName:
                input = etLastName;
                break;
            default:
                // An id not in the list leaves every field untouched.
                return;
        }
        input.setText("");
        input.requestFocus();
    }

    @OnClick(R.id.tvSaveChanges)
    void onSaveChanges() {
        // The dialog opens before validation; if a field is empty, isEmptyFields reports it
        // through showError, which also hides the dialog.
        showProgressDialog();
        String newFirstName = etFirstName.getText().toString();
        String newLastName = etLastName.getText().toString();
        String newUsername = etUsername.getText().toString();

        if (!isEmptyFields(newFirstName, newLastName, newUsername)) {
            EditProfileModel modelToSend = getProfileChanges(newFirstName, newLastName, newUsername);
            // A null model means no text changed, so the chain skips straight to the avatar step;
            // for example, changing only the username sends a model with just the nickname set.
            if (modelToSend != null) {
                ElloTvRestClient.get().editProfile(modelToSend, editProfileCallback);
            } else {
                onUploadAvatarState();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 0 is the camera: it wrote to FileUtils.DEFAULT_PIC_URI, and that file is inserted
        // into MediaStore so a content URI is used from then on; if the file is missing, the stack
        // trace is printed and the avatar stays unchanged.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {

                File f = new File(URI.create(FileUtils.DEFAULT_PIC_URI.toString()));

                Uri uri = null;
                try {
                    uri = Uri.parse(MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), f.getAbsolutePath(), null, null));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }

                newAvatarUri = uri;
                holderLibraryAvatar.setAvatar(uri);

            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Uri fullPhotoUri = data.getData();
                newAvatarUri = fullPhotoUri;
                holderLibraryAvatar.setAvatar(fullPhotoUri);
            }
        }
    }

    /**
     * Each field is compared with its argument value; because equals(null) is false, a field whose
     * argument was null always counts as changed.
     */
    private EditProfileModel getProfileChanges(String newFirstName, String newLastName, String newUsername) {
        boolean isChanged = false;
        EditProfileModel model = new EditProfileModel();

        if (!newFirstName.equals(firstName)) {
            isChanged = true;
            model.setFirstName(newFirstName);
        }
        if (!newLastName.equals(lastName)) {
            isChanged = true;
            model.setLastName(newLastName);
        }
        if (!newUsername.equals(username)) {
            isChanged = true;
            model.setNickName(newUsername);
        }

        return isChanged ? model : null;
    }

    private void onAvatarChangeFromSource(int source) {
        // The camera starts only if the picture directory exists or could be created; otherwise
        // the tap does nothing.
        if (source == 0) {
            if (FileUtils.createDirIfNotExists()) {
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.DEFAULT_PIC_URI);
                startActivityForResult(cameraIntent, 0);
            }
        }
        if (source == 1) {
            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(photoPickerIntent, 1);
        }
    }

    /**
     * Checks run in the order first name, last name, username, so only the first empty field is
     * focused and reported.
     */
    private boolean isEmptyFields(String newFirstName, String newLastName, String newUsername) {
        boolean emptyFields = false;
        if (newFirstName.isEmpty()) {
            etFirstName.requestFocus();
            showError(getString(R.string.tv_invalid_first_name));
            emptyFields = true;
        } else if (newLastName.isEmpty()) {
            etLastName.requestFocus();
            showError(getString(R.string.tv_invalid_last_name));
            emptyFields = true;
        } else if (newUsername.isEmpty()) {
            etUsername.requestFocus();
            showError(getString(R.string.tv_invalid_username));
            emptyFields = true;
        }
        return emptyFields;
    }

    private void onUploadAvatarState() {
        if (newAvatarUri == null) {
            updateProfile();
        } else {
            uploadAvatar();
        }
    }

    private void uploadAvatar() {
        // The picked image is resolved to a file path and resized; a null bitmap ends the chain
        // with an error toast, and no request is sent.
        String avatarPath = FileUtils.getRealPathFromURI(getContext(), newAvatarUri);
        Bitmap bitmap = FileUtils.getResizedBitmap(avatarPath);
        if ((newAvatarUri == null) || (bitmap == null)) {
            showError(getString(R.string.toast_error_data));
        } else {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The image is re-encoded as JPEG at quality 100 and sent as an image/jpeg body.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            TypedByteArray pictureTypedFile = new TypedByteArray("image/jpeg", baos.toByteArray());
            ElloTvRestClient.get().editAvatar(pictureTypedFile, editAvatarCallback);
        }
    }

    private void endProfileEditing() {
        KeyboardUtil.hide(getActivity());
        hideProgressDialog();
        // Popping the back stack returns to the previous screen, which reloads the profile when it
        // resumes.
        getFragmentManager().popBackStack();
    }

    private Callback<Status> editProfileCallback = new Callback<Status>() {
        @Override
        public void success(Status status, Response response) {
            // Responses that arrive after the fragment has left the resumed state are dropped, so
            // the progress dialog stays up and no further step runs.
            if (isResumed()) {
                // A false status shows an error but the chain still goes on to the avatar step,
                // and a failure does the same after printing the error.
                if (!status.isStatus()) {
                    showError(getString(R.string.toast_invalid_data));
                }
                onUploadAvatarState();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (isResumed()) {
                error.printStackTrace();
                onUploadAvatarState();
            }
        }
    };

    private Callback<Status> editAvatarCallback = new Callback<Status>() {
        @Override
        public void success(Status status, Response response) {
            if (isResumed()) {
                // Any successful avatar response moves on to the profile fetch, whatever its
                // status; a failure stops the chain with an error toast.
                updateProfile();
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (isResumed()) {
                showError(error.getMessage());
            }
        }
    };

    private void updateProfile() {
        ElloTvRestClient.get().getProfile(updateProfileCallback);
    }

    private Callback<ProfileContainerGSON> updateProfileCallback = new Callback<ProfileContainerGSON>() {
        @Override
        public void success(ProfileContainerGSON container, final Response response) {
            if (isResumed()) {
                // Local auth data is cleared before the status is checked, so a false status
                // leaves it empty apart from whatever onAuthError records.
                authDatabaseManager.clearData();
                if (container.isStatus()) {
                    authDatabaseManager.onAuthSuccess(container.getData());
                    endProfileEditing();
                } else {
                    // The error shown is the server's error and message joined by a newline.
                    String error = container.getError() + "\n" + container.getMessage();
                    authDatabaseManager.onAuthError(error);
                    showError(error);
                }
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (isResumed()) {
                String errorMessage = authDatabaseManager.onAuthError(error);
                showError(errorMessage);
            }

        }
    };

    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(getContext(),
                getString(R.string.uploading_progress_dialog_title), "Please wait");
        progressDialog.show();
    }

    private void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    private void showError(String message) {
        // Relies on showProgressDialog having run first; every caller is reached only from
        // onSaveChanges, which opens the dialog before anything else.
        progressDialog.hide();
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }
}
