package us.zoom.proguard;

/** A step of the send chain that works on the request its emitter holds. */
public interface RequestProcessor {
    SendResult process(ProcessorChain chain);

    /** Sends newRequest and hands what is left of it down the chain. */
    SendResult dispatch(ProcessorChain chain, MessageRequest newRequest);

    /** The send chain as a processor sees it. */
    interface ProcessorChain {
        BuzzHandler getBuzz();

        /** Ends the chain with errorCode and its cause. */
        void fail(int errorCode, Throwable cause);

        /** Records the result of an emit. */
        void report(SendResult result);

        /** Passes request to the next step; returns that step's result. */
        SendResult proceed(MessageRequest request);
    }
}
