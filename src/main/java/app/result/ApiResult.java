/*
 * Closed hierarchy of call outcomes: either a success carrying an integer code, or one of four
 * failure kinds that each keep the exception behind them, with validation failures also holding a
 * message.
 */
package app.result;

/**
 * Sealed with nested subclasses as the permitted ones, so a switch over ApiResult or Failure can
 * be exhaustive.
 */
public abstract sealed class ApiResult {

  public static final class Success extends ApiResult {
    public final int code;
    public Success(int code) { this.code = code; }
  }

  public abstract static sealed class Failure extends ApiResult {
    public final Exception cause;

    public Failure(Exception cause) { this.cause = cause; }

    public static final class NetworkFailure extends Failure {
      public NetworkFailure(Exception cause) { super(cause); }
    }

    public static final class ServerFailure extends Failure {
      public ServerFailure(Exception cause) { super(cause); }
    }

    public static final class ValidationFailure extends Failure {
      public final String message;
      public ValidationFailure(Exception cause, String message) {
        super(cause);
        this.message = message;
      }
    }

    public static final class UnknownFailure extends Failure {
      public UnknownFailure(Exception cause) { super(cause); }
    }
  }
}
