package functions;

/** A function of no arguments and no result. */
public interface NoArgFunction {
  void invoke();
}
