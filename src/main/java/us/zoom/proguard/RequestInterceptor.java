package us.zoom.proguard;

/** A step that may change a request before it is processed. */
public interface RequestInterceptor {
    boolean isEnabled();

    SendResult intercept(InterceptorChain chain);

    /** The interceptor chain as an interceptor sees it. */
    interface InterceptorChain {
        MessageRequest getRequest();

        SendResult proceed(MessageRequest request);
    }
}
