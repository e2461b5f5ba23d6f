// Stand-in for the in-app review library's service connection: runs each request as it comes.
package binding;

import completion.TaskSource;

public final class ServiceBinder {
    public void execute(Runnable request, TaskSource source) {
        request.run();
    }
}
