// Stands in for the futures library's task future completed by the callable it runs.
package app.concurrent;

import app.future.BaseFuture;

public final class TaskFuture extends BaseFuture {
}
