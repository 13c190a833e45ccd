package app.listeners;

import android.os.Handler;
import android.view.View;

import com.lorlaria.tallydose.Bill_Editing;

import java.util.Objects;

public final class BillPostClickListener implements View.OnClickListener {
    public final Bill_Editing target;

    public BillPostClickListener(Bill_Editing target) {
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        Bill_Editing billEditing = target;
        Objects.requireNonNull(billEditing);
        // Posting to the main looper runs BillValidationTask after this click dispatch returns rather
        // than inside it.
        new Handler(billEditing.getMainLooper()).post(new BillValidationTask(billEditing, v));
    }
}
