// Stand-in for RxJava 2's Consumer under a renamed package (functions.ResultConsumer): the same as reactive.ResultConsumer.
package functions;

public interface ResultConsumer extends reactive.ResultConsumer {
}
