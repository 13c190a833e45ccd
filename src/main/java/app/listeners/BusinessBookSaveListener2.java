package app.listeners;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.lorlaria.tallydose.Business_book;
import com.lorlaria.tallydose.R;

import java.util.Objects;
import java.util.regex.Pattern;

import business.directory.BusinessInfo;
import app.util.ViewStringHelper;

/**
 * Save handler that checks sign-in and profile fields in a fixed order, opening the first missing
 * prompt.
 */
public final class BusinessBookSaveListener2 implements View.OnClickListener {
    public final Business_book channelBook;
    @Override
    public final void onClick(View v) {
        Business_book book = this.channelBook;
        if (!book.signedIn) {
            book.requireSignIn();
        } else if (!book.hasName) {
            book.showNameDialog();
        } else if (!book.hasAddress) {
            book.showAddressDialog();
        } else {
            // Without a link, an email alone is enough to continue. With a link, both phone and
            // web are required.
            if (!book.hasLink) {
                if (!book.hasEmail) {
                    book.showLinkDialog();
                    return;
                }
            } else if (!book.hasPhone || !book.hasWeb) {
                book.showPhoneDialog();
                return;
            }
            final Toast toast;
            String uid;
            // Toast durations: 0 is LENGTH_SHORT and 1 is LENGTH_LONG.
            if (book.connected) {
                BusinessInfo info = new BusinessInfo(book.nameText.getText().toString(), String.valueOf(book.userNameText.getText()),
                        String.valueOf(book.addressText.getText()), String.valueOf(book.emailText.getText()),
                        String.valueOf(book.webText.getText()), String.valueOf(book.phoneText.getText()),
                        String.valueOf(book.noteText.getText()));

                FirebaseAuth auth = FirebaseAuth.getInstance();
                e.g.d.p.p user = auth.f;
                if (user == null) {
                    uid = null;
                } else {
                    uid = user.H0();
                }
                // A null uid throws here. Only an empty uid reaches the "Login first" branch.
                Objects.requireNonNull(uid);
                if (!uid.isEmpty()) {
                    FirebaseAuth auth2 = FirebaseAuth.getInstance();
                    e.g.d.p.p user2 = auth2.f;
                    Objects.requireNonNull(user2);
                    String uid2 = user2.H0();

                    // Resolve the database URL from the app options
                    e.g.d.h_2 instance = e.g.d.h_2.c();
                    instance.a();
                    String url = instance.f.c;
                    // If no database URL is configured, one is built on the default-rtdb host. The
                    // call throws if the value needed for that is also missing.
                    if (url == null) {
                        instance.a();
                        if (instance.f.g == null) {
                            throw new e.g.d.s.d_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                        }
                        final StringBuilder newBuilder = new StringBuilder().append("https://");
                        instance.a();
                        url = ViewStringHelper.appendTwoStrings(newBuilder, instance.f.g, "-default-rtdb.firebaseio.com");
                    }
                    e.g.d.s.h_2 database;
                    // The URL must be non-empty and point at the database root. Any path component
                    // throws before an instance is looked up.
                    synchronized (e.g.d.s.h_2.class) {
                        if (TextUtils.isEmpty(url)) {
                            throw new e.g.d.s.d_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                        }
                        e.e.a.b_2.j(instance, "Provided FirebaseApp must not be null.");
                        instance.a();
                        e.g.d.s.i_2 comp = instance.g.a(e.g.d.s.i_2.class);
                        e.e.a.b_2.j(comp, "Firebase Database component is not present.");
                        final e.g.d.s.s.w0.g_2 url2 = e.g.d.s.s.w0.m_2.c(url);
                        if (!url2.b.isEmpty()) {
                            throw new e.g.d.s.d_2("Specified Database URL '" + url + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + url2.b.toString());
                        }
                        database = comp.a(url2.a);
                    }
                    // The repo is created lazily, once per database instance, under a lock on that
                    // instance.
                    synchronized (database) {
                        if (database.c == null) {
                            Objects.requireNonNull(database.a);
                            database.c = e.g.d.s.s.x.a(database.b, database.a, database);
                        }
                    }

                    // Write the business info under User/<uid>
                    e.g.d.s.s.w0.n.b("User");
                    e.g.d.s.s.j_2 location = new e.g.d.s.s.j_2("User");
                    e.g.d.s.s.l_2 repo = database.c;
                    e.g.d.s.f_2 dbRef = new e.g.d.s.f_2(repo, location);
                    // Paths under .info cannot be kept synced and throw instead.
                    if (location.isEmpty() || !location.n().equals(e.g.d.s.u.b_2.s)) {
                        repo.o(new e.g.d.s.l_2(dbRef, true));
                    } else {
                        throw new e.g.d.s.d_2("Can't call keepSynced() on .info paths.");
                    }
                    Objects.requireNonNull(uid2, "Can't pass null for argument 'pathString' in child()");
                    if (location.isEmpty()) {
                        e.g.d.s.s.w0.n.b(uid2);
                    } else {
                        e.g.d.s.s.w0.n.a(uid2);
                    }
                    e.g.d.s.s.j_2 childPath = location.e(new e.g.d.s.s.j_2(uid2));
                    e.g.d.s.f_2 childRef = new e.g.d.s.f_2(repo, childPath);
                    e.g.d.s.u.n createNodeFromNode = e.g.d.s.u.p.b(childPath, null);
                    Pattern pattern = e.g.d.s.s.w0.n.a_4;
                    e.g.d.s.u.b_2 key = childPath.n();
                    // Write locations whose last key starts with "." are rejected.
                    if (key != null && key.t.startsWith(".")) {
                        StringBuilder message = ViewStringHelper.newBuilderFrom("Invalid write location: ");
                        message.append(childPath.toString());
                        throw new e.g.d.s.d_2(message.toString());
                    }
                    new e.g.d.s.s.p0(childPath).e(info);
                    Object converted = e.g.d.s.s.w0.o.a.a(info);
                    e.g.d.s.s.w0.n.c(converted);
                    e.g.d.s.u.n newNode = e.g.b.c.r.g_2.b(converted, createNodeFromNode);
                    char[] chars = e.g.d.s.s.w0.m_2.a_4;
                    e.g.b.b.l.j_2 taskSource = new e.g.b.b.l.j_2<>();
                    e.g.d.s.s.w0.l_2 completionListener = new e.g.d.s.s.w0.l_2(taskSource);
                    e.g.d.s.s.w0.f_2 writeListener = new e.g.d.s.s.w0.f_2<>(taskSource.a, completionListener);
                    // The write is queued asynchronously. The code below runs without waiting for
                    // the write to complete or fail.
                    repo.o(new e.g.d.s.e_2(childRef, newNode, writeListener));

                    // The "Saved" flag in "info_saved" is set as soon as the write is queued.
                    SharedPreferences sharedPref = book.getSharedPreferences("info_saved", 0);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putBoolean("Saved", true);
                    editor.apply();
                    book.resultLayout.setVisibility(View.GONE);
                    book.savedImage.setVisibility(View.VISIBLE);
                    e.b.a.b_2.g(book).l(R.raw.info_store).v(book.savedImage);
                    book.yiisText.setVisibility(View.VISIBLE);
                    book.tyfysText.setVisibility(View.VISIBLE);
                    toast = Toast.makeText(book, R.string.sav, 0);
                } else {
                    toast = Toast.makeText(book, "Login first", 0);
                }
            } else {
                toast = Toast.makeText(book, R.string.yanc, 1);
            }
            toast.show();
        }
    }

    public BusinessBookSaveListener2(Business_book channelBook) {
        this.channelBook = channelBook;
    }
}
