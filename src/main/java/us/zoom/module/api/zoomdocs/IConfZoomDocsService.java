package us.zoom.module.api.zoomdocs;

/** The docs module's service in the meeting: whether a document is shared, and by its presenter. */
public interface IConfZoomDocsService {
    boolean isSharingDocs();

    boolean isSharingPresenter();
}
