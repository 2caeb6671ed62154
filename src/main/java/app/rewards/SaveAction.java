/*
 * Function0 callback that makes the target RewardDetailViewModel2 run loadRewardItem, then returns
 * Unit so Kotlin code can use it as a lambda.
 */
package app.rewards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveAction implements Function0 {
    public final RewardDetailViewModel2 target;

    public SaveAction(final RewardDetailViewModel2 target) {
        this.target = target;
    }

    @Override
    public Object invoke() {
        this.target.loadRewardItem();
        return Unit.INSTANCE;
    }
}
