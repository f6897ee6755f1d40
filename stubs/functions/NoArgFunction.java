// Stand-in for Kotlin's Function0 returning Unit (renamed package functions): a function of no arguments and no result.
package functions;

public interface NoArgFunction {
  void invoke();
}
