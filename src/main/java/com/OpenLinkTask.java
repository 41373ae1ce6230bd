/*
 * Opens the URL held in the "link" query parameter of linkUri, then reports the outcome. run calls
 * resolveLink first and hands its result to reportResult from BaseDataSource together with the
 * parameters given at construction. The result is null when the link opened and CANNOT_OPEN when
 * any exception was thrown.
 */
package com;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public class OpenLinkTask extends BaseDataSource {
    public final Uri linkUri;
    public final Map<String, String> resultParams;

    public OpenLinkTask(Context context, RequestSpec requestSpec, String logContainer, Uri linkUri, Map<String, String> linkParams, ActionListener linkCallback) {
        super(context, requestSpec, logContainer, linkCallback);
        this.linkUri = linkUri;
        this.resultParams = linkParams;
    }

    @Override
    public ActionError resolveLink() {
        try {
            // The parsed link, not linkUri itself, is what gets opened, together with the extras
            // inherited from BaseDataSource.
            LinkOpener.open(new LinkOpener(), this.context, Uri.parse(this.linkUri.getQueryParameter("link")), this.extras);
            return null;
        } catch (Exception e) {
            StringHelper.newBuilder("Failed to open link url: ").append(this.linkUri.toString()).toString();
            // Every exception thrown while reading, parsing or opening the link maps to this one
            // error.
            return ActionError.CANNOT_OPEN;
        }
    }

    @Override
    public void run() {
        ActionError result = resolveLink();
        reportResult(this.resultParams, result);
    }
}
