/*
 * Adds two flags to the registration form, for accepting the rules and for a newsletter opt-in;
 * both stay false unless the five-argument constructor sets them, and that constructor leaves
 * reCaptchaToken null.
 */
package pl.velvolin.fragments.myaccount.register.data;

public class RegisterFormModelWithRules extends RegisterFormModel {

    public boolean rules;
    public boolean newsletter;

    public RegisterFormModelWithRules() {
        super();
    }

    public RegisterFormModelWithRules(String email, String password, String passwordRetype, boolean rules, boolean newsletter) {
        super(email, password, passwordRetype);
        this.rules = rules;
        this.newsletter = newsletter;
    }
}
