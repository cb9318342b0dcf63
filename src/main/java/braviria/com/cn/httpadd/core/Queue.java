/*
 * Queue contract over Collection: insert, inspect and remove the head element.
 */
package braviria.com.cn.httpadd.core;

import java.util.Collection;

public interface Queue<E> extends Collection<E> {
    boolean add(E e);

    E element();

    boolean offer(E e);

    E peek();

    E poll();

    E remove();
}
