/*
 * Opens a local PDF file in an app the user picks from a chooser, exposing the file through a
 * FileProvider content URI with a temporary read grant.
 */
package com.belbetec.belbetec.ui.modules.invoices.actioncommands;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

import java.io.File;

public class PdfViewerActionCommand implements ActionCommand {

    private Activity activity;
    private String pdfPath;

    public PdfViewerActionCommand(Activity activity, String pdfPath) {
        this.activity = activity;
        this.pdfPath = pdfPath;
    }

    @Override
    public void execute() {
        File newFile = new File(pdfPath);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for this authority.
        Uri photoURI = FileProvider.getUriForFile(activity,
                "com.belbetec.mowiztruck.provider",
                newFile);
        intent.setDataAndType(photoURI, "application/pdf");
        // setFlags replaces any earlier flags, so the read-permission grant has to be added after
        // it, as the next line does.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent pendingIntent = Intent.createChooser(intent, activity.getString(R.string.open_with));
        activity.startActivity(pendingIntent);
    }
}
