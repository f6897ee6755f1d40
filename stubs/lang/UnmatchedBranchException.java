// Stand-in for Kotlin stdlib's NoWhenBranchMatchedException under a renamed package.
package lang;

import kotlin.NoWhenBranchMatchedException;

public final class UnmatchedBranchException extends NoWhenBranchMatchedException {
}
