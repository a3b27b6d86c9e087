package us.zoom.proguard;

import us.zoom.sdk.AccountService;

/** The signed-in user's account (members come with their callers). */
public class AccountServiceImpl implements AccountService {
}
