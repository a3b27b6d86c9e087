package us.zoom.hybrid.protos;

/** Messages exchanged between the hybrid web containers and the engine. */
public final class ZmHybridProtos {
    private ZmHybridProtos() {
    }

    /** What the error page shows: an error code and its message. */
    public static final class ShowErrorPageParam {
        private final int errorCode;
        private final String errorMsg;

        public ShowErrorPageParam(int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
