/*
 * Checked exception types for signup field checks; because the base extends Throwable, callers
 * must catch or declare them. requireNonBlank throws the blank subtype, and the sign-up button
 * listener catches it.
 */
package app.rewards.signup;

public class FieldValidationException extends Throwable
{
    public static class BlankFieldException extends FieldValidationException
    {

    }

    public static class InvalidFieldException extends FieldValidationException
    {

    }

    public static class FieldErrorException extends FieldValidationException
    {

    }
}
